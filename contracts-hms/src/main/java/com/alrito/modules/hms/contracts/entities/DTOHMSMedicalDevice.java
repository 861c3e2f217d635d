/*
 * Attaches a list of test lines to a medical device master record.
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
public class DTOHMSMedicalDevice extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * No initial list is created, so getDetails returns null on a new instance until a list is
	 * set, and code that iterates it has to handle that case.
	 */
	private java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine> details;

	public java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSAbsTestLine> details) {
		this.details = details;
	}
}
