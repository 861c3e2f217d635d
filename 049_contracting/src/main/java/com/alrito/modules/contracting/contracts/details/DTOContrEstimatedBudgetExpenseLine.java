/*
 * Empty serializable subclass of GeneratedDTOContrEstimatedBudgetExpenseLine; JAXB maps it as a
 * root element through inherited getter/setter pairs, not fields.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEstimatedBudgetExpenseLine extends GeneratedDTOContrEstimatedBudgetExpenseLine
        implements Serializable {}
