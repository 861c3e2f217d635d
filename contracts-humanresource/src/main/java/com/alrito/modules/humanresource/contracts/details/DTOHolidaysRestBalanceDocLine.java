/*
 * Holds an employee reference and a from date and a to date for one detail line over
 * DTODetailLine. It is also declared as an IDTOHasEmployeeLine, so code that works through that
 * interface can reach this line as well.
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
public class DTOHolidaysRestBalanceDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.humanresource.contracts.details.IDTOHasEmployeeLine {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date fromDate;
	/**
	 * Both dates are kept as given: no check keeps fromDate before toDate, and each one shares the
	 * caller's Date object.
	 */
	private java.util.Date toDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
