/*
 * Exposes GeneratedDTOCRMLeadMovement as a Serializable JAXB root element and adds no members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through the getter and setter pairs it inherits.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMLeadMovement extends GeneratedDTOCRMLeadMovement implements Serializable {

	public DTOCRMLeadMovement() {
		// Does the same as the call the compiler would add implicitly.
		super();
	}

}
