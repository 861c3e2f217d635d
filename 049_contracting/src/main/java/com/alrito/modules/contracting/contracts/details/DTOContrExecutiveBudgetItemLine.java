/*
 * Serializable XML root over GeneratedDTOContrExecutiveBudgetItemLine with no members of its own;
 * its mapping follows the inherited property accessors.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExecutiveBudgetItemLine extends GeneratedDTOContrExecutiveBudgetItemLine implements Serializable {

}
