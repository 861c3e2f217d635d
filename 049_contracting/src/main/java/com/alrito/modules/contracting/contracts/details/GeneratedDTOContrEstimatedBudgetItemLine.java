/*
 * Has no members of its own: an abstract, serializable JAXB root element whose properties all come
 * from DTOAbsAnalysisCardLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEstimatedBudgetItemLine extends DTOAbsAnalysisCardLine implements java.io.Serializable{
	

}
