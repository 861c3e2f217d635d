/*
 * Holds one attendance detail line: an employee reference, an attendance date, a from/to time pair
 * and a decimal net time, on top of what DTODetailLineWithAdditional carries. Each property is a
 * private field with a plain getter and setter, and PROPERTY access makes JAXB map those pairs.
 * Nothing is computed or validated, so every value stays null until its setter runs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCAttendanceLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Stored as given; no code here derives it from fromTime and toTime, so those three can
	 * disagree unless the caller sets them consistently.
	 */
	private java.math.BigDecimal netTimeInDecimal;

	private java.util.Date attendanceDate;

	private java.util.Date fromTime;

	private java.util.Date toTime;

	private com.alrito.common.flatobjects.EntityReferenceData employee;

	public java.math.BigDecimal getNetTimeInDecimal() {
		return netTimeInDecimal;
	}

	public java.util.Date getAttendanceDate() {
		return attendanceDate;
	}

	public java.util.Date getFromTime() {
		return fromTime;
	}

	public java.util.Date getToTime() {
		return toTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	/**
	 * Stores the caller's Date instance itself, so later changes to that object show through
	 * getAttendanceDate.
	 */
	public void setAttendanceDate(java.util.Date attendanceDate) {
		this.attendanceDate = attendanceDate;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setFromTime(java.util.Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setNetTimeInDecimal(java.math.BigDecimal netTimeInDecimal) {
		this.netTimeInDecimal = netTimeInDecimal;
	}

	public void setToTime(java.util.Date toTime) {
		this.toTime = toTime;
	}

}
