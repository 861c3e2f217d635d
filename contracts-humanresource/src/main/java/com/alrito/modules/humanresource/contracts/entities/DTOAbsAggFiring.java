package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsAggFiring implements java.io.Serializable {
	private java.lang.Object details;
	private com.alrito.common.flatobjects.EntityReferenceData firingReason;
	private java.util.Date workEndDate;

	public java.lang.Object getDetails() {
		return details;
	}

	public void setDetails(java.lang.Object details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiringReason() {
		return firingReason;
	}

	public void setFiringReason(com.alrito.common.flatobjects.EntityReferenceData firingReason) {
		this.firingReason = firingReason;
	}

	public java.util.Date getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(java.util.Date workEndDate) {
		this.workEndDate = workEndDate;
	}

	public java.lang.Object fetchDetails() {
		return getDetails();
	}
}
