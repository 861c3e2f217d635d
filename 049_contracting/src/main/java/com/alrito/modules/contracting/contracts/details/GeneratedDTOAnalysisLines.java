/*
 * Declares no members; an abstract, XML-bindable subtype whose data and accessors all come from
 * DTOAbsAnalysisCardLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAnalysisLines extends DTOAbsAnalysisCardLine implements Serializable {

}
