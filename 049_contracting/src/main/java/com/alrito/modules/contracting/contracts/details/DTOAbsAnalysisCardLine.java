/*
 * Marks the generated analysis card line DTO as an abstract, serializable JAXB root element, so
 * only its subclasses can be created.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsAnalysisCardLine extends GeneratedDTOAbsAnalysisCardLine implements Serializable {

}
