package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsFATransferDocument implements java.io.Serializable {
	private java.lang.Object details;

	public java.lang.Object getDetails() {
		return details;
	}

	public void setDetails(java.lang.Object details) {
		this.details = details;
	}

	public java.lang.Object fetchDetails() {
		return getDetails();
	}
}
