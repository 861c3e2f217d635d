/*
 * Document DTO for a firing: a reference to the employee and the date work ends.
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
public class DTOFiringDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * java.util.Date is mutable, and the getter returns the stored instance. A caller that changes
	 * that object alters this DTO, so copy it first when the stored value must stay fixed.
	 */
	private java.util.Date workEndDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getWorkEndDate() {
		return workEndDate;
	}

	public void setWorkEndDate(java.util.Date workEndDate) {
		this.workEndDate = workEndDate;
	}
}
