/*
 * Declares no members: an abstract, serializable JAXB root element whose properties all come from
 * DTOAbsContrConditionLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEstimatBudgetCondLine extends DTOAbsContrConditionLine implements java.io.Serializable{
	

}
