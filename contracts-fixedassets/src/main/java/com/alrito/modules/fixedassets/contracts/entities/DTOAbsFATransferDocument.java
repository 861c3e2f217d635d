/*
 * Document holding a list of generic detail lines; fetchDetails returns that list through
 * getDetails.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsFATransferDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * No initialiser, so getDetails and fetchDetails return null until setDetails is called.
	 */
	private java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> details;

	public java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> details) {
		this.details = details;
	}

	/**
	 * Calls getDetails instead of reading the field, so a subclass override of getDetails also
	 * changes what this returns.
	 */
	public java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> fetchDetails() {
		return getDetails();
	}
}
