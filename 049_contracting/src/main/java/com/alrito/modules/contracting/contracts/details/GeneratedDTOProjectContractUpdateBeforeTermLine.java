/*
 * Declares an abstract, XML-bindable, serializable line type with no members of its own, so all of
 * its state and behaviour comes from DTOAbsContractUpdateBeforeTermLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOProjectContractUpdateBeforeTermLine extends DTOAbsContractUpdateBeforeTermLine implements Serializable {
	

}
