/*
 * Adds no fields or methods; an abstract, XML-bindable line type that takes all its data and
 * accessors from DTOAbsAnalysisCardLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAnalysisItemLine extends DTOAbsAnalysisCardLine implements Serializable {

}
