/*
 * Declares nothing of its own; a distinct abstract, XML-bindable line type whose fields and
 * accessors are all inherited from DTOAbsAnalysisCardLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAnalysisExpenseLine extends DTOAbsAnalysisCardLine implements Serializable {

}
