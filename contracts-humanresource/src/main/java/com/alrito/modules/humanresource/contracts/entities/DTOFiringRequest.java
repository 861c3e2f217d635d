/*
 * Document DTO for a firing request. It carries employee and organization position references, a
 * free-text reason, a start date and an end date. The start date is a java.util.Date, which JAXB
 * binds as a date-time by default, while the end date is held as a String.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFiringRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.lang.String firingReason;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;
	/**
	 * The value is passed through as text with no parsing or format check, so whatever string the
	 * caller sets is kept as is.
	 */
	private java.lang.String workEndDate;
	/**
	 * Returned by reference like the other Date fields here, so edits made through the getter
	 * reach the DTO.
	 */
	private java.util.Date workStartDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.String getFiringReason() {
		return firingReason;
	}

	public void setFiringReason(java.lang.String firingReason) {
		this.firingReason = firingReason;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public java.lang.String getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(java.lang.String workEndDate) {
		this.workEndDate = workEndDate;
	}

	public java.util.Date getWorkStartDate() {
		return workStartDate;
	}

	public void setWorkStartDate(java.util.Date workStartDate) {
		this.workStartDate = workStartDate;
	}
}
