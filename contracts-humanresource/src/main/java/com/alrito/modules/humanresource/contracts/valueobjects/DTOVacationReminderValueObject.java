/*
 * Carries one vacation reminder: the current document, the employee, the vacation type and its
 * start and return dates, as JAXB properties with no defaults.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOVacationReminderValueObject implements java.io.Serializable {
	/**
	 * Same reference type as employee and vacationType, and null until set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData currentDoc;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Start and return dates are set separately and never compared here, so a return date before
	 * the start date is accepted. Both setters keep the caller's Date objects, so changing those
	 * objects later changes the reminder.
	 */
	private java.util.Date returnDate;
	private java.util.Date startDate;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentDoc() {
		return currentDoc;
	}

	public void setCurrentDoc(com.alrito.common.flatobjects.EntityReferenceData currentDoc) {
		this.currentDoc = currentDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate) {
		this.returnDate = returnDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}
}
