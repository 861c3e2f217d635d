/*
 * Holds one detail line of six properties: three references (employee, vacation document and
 * vacation type), a start date, a return date and a BigDecimal vacation period. Each setter only
 * stores its argument and each getter returns it, so no value is computed from another.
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
public class DTOAggrDuesLiquidationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * returnDate and startDate are independent fields. Nothing here orders them or derives
	 * vacationPeriod from the gap between them. For a start on the 1st and a return on the 11th,
	 * vacationPeriod stays whatever the caller set, or null.
	 */
	private java.util.Date returnDate;
	private java.util.Date startDate;
	private com.alrito.common.flatobjects.EntityReferenceData vacationDocument;
	private java.math.BigDecimal vacationPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;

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

	public com.alrito.common.flatobjects.EntityReferenceData getVacationDocument() {
		return vacationDocument;
	}

	public void setVacationDocument(com.alrito.common.flatobjects.EntityReferenceData vacationDocument) {
		this.vacationDocument = vacationDocument;
	}

	public java.math.BigDecimal getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(java.math.BigDecimal vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}
}
