/*
 * Empty subclass of GeneratedDTOContrEstimatBudgetCondLine, exposed to JAXB as a root element
 * through inherited property accessors, and serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEstimatBudgetCondLine extends GeneratedDTOContrEstimatBudgetCondLine implements Serializable {

}
