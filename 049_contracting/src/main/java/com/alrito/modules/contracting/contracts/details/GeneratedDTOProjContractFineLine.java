/*
 * Declares an abstract, XML-bindable, serializable line type with an empty body, so everything it
 * holds comes from DTOAbsFineLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOProjContractFineLine extends DTOAbsFineLine implements Serializable {
	

}
