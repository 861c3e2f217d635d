/*
 * Carries only the state of GeneratedDTOContrEstimatedBudgetItemLine, bound to XML through its
 * property accessors and usable as a root element.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEstimatedBudgetItemLine extends GeneratedDTOContrEstimatedBudgetItemLine implements Serializable {

   
}
