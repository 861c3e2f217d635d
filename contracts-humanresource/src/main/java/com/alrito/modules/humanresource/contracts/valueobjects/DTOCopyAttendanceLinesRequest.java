/*
 * Names what to copy attendance lines for: the current document and the employee by string id,
 * plus a from date and a to date.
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
public class DTOCopyAttendanceLinesRequest implements java.io.Serializable {
	/**
	 * The ids are raw strings rather than references, so nothing here checks that they name
	 * existing records.
	 */
	private java.lang.String currentDocId;
	private java.lang.String employeeId;
	/**
	 * The dates are mutable java.util.Date objects stored as passed. The class does not compare
	 * fromDate with toDate.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public java.lang.String getCurrentDocId() {
		return currentDocId;
	}

	public void setCurrentDocId(java.lang.String currentDocId) {
		this.currentDocId = currentDocId;
	}

	public java.lang.String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(java.lang.String employeeId) {
		this.employeeId = employeeId;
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
