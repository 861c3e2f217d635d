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
	private com.alrito.common.flatobjects.EntityReferenceData firingReason;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;
	private java.util.Date workEndDate;
	private java.util.Date workStartDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiringReason() {
		return firingReason;
	}

	public void setFiringReason(com.alrito.common.flatobjects.EntityReferenceData firingReason) {
		this.firingReason = firingReason;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public java.util.Date getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(java.util.Date workEndDate) {
		this.workEndDate = workEndDate;
	}

	public java.util.Date getWorkStartDate() {
		return workStartDate;
	}

	public void setWorkStartDate(java.util.Date workStartDate) {
		this.workStartDate = workStartDate;
	}
}
