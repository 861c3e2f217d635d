/*
 * Describes a lab test type through two collections: a typed list of test type lines and an
 * untyped details collection, each with a plain getter and setter.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSLabTestType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Unlike lines, details has no initial value, so getDetails returns null until setDetails is
	 * called. Its wildcard type accepts a collection of any element type.
	 */
	private java.util.Collection<?> details;
	private java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestTypeLine> lines = new java.util.ArrayList<>();

	public java.util.Collection<?> getDetails() {
		return details;
	}

	public void setDetails(java.util.Collection<?> details) {
		this.details = details;
	}

	public java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestTypeLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestTypeLine> lines) {
		this.lines = lines;
	}
}
