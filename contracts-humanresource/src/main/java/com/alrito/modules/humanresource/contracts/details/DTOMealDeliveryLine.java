/*
 * Holds one delivery entry with a delivery date, an employee reference, a meal type reference and
 * a status text, added to DTODetailLine. The values are stored as set with no checks, and JAXB
 * moves them through the accessor pairs.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMealDeliveryLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Shared with the caller rather than copied, because the setter stores the Date it is given.
	 */
	private java.util.Date deliveryDate;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData mealType;
	/**
	 * Free text; this class enforces no set of allowed values and no transitions between them.
	 */
	private java.lang.String status;

	public java.util.Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(java.util.Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMealType() {
		return mealType;
	}

	public void setMealType(com.alrito.common.flatobjects.EntityReferenceData mealType) {
		this.mealType = mealType;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}
}
