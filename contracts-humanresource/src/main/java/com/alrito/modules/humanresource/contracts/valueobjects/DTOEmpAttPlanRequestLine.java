/*
 * Carries one line of a request: an employee reference, a from and to date, and two Boolean
 * switches. It has no behaviour beyond get and set. Instances sit in the lines list of
 * DTOEmpAttendanceLinesReq, and every field stays null until a setter or JAXB fills it.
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
public class DTOEmpAttPlanRequestLine implements java.io.Serializable {
	/**
	 * A boxed Boolean has three states: true, false, and null when the value was never set. The
	 * same holds for addAttendanceShiftToRef1.
	 */
	private java.lang.Boolean addAttendancePlanToRef2;
	private java.lang.Boolean addAttendanceShiftToRef1;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * fromDate and toDate are stored as given, and no ordering between them is checked here.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public java.lang.Boolean getAddAttendancePlanToRef2() {
		return addAttendancePlanToRef2;
	}

	public void setAddAttendancePlanToRef2(java.lang.Boolean addAttendancePlanToRef2) {
		this.addAttendancePlanToRef2 = addAttendancePlanToRef2;
	}

	public java.lang.Boolean getAddAttendanceShiftToRef1() {
		return addAttendanceShiftToRef1;
	}

	public void setAddAttendanceShiftToRef1(java.lang.Boolean addAttendanceShiftToRef1) {
		this.addAttendanceShiftToRef1 = addAttendanceShiftToRef1;
	}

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
