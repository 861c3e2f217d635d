/*
 * Detail line holding an employee reference and a from/to span split into separate date and time
 * values, each a mutable java.util.Date stored as passed in.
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
public class DTOTimeAttendanceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Date and time live in separate fields, so code that needs one instant must combine fromDate
	 * with fromTime, and toDate with toTime, itself; nothing here checks that the start comes
	 * before the end.
	 */
	private java.util.Date fromDate;
	private java.util.Date fromTime;
	private java.util.Date toDate;
	private java.util.Date toTime;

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

	public java.util.Date getFromTime() {
		return fromTime;
	}

	public void setFromTime(java.util.Date fromTime) {
		this.fromTime = fromTime;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public java.util.Date getToTime() {
		return toTime;
	}

	public void setToTime(java.util.Date toTime) {
		this.toTime = toTime;
	}
}
