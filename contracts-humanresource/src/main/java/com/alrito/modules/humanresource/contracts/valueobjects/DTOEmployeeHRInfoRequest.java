/*
 * Holds three inputs: an employee reference, a request document id string and a value date. None
 * of them is checked.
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
public class DTOEmployeeHRInfoRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * requestDocId is a free string, and both an empty string and null are accepted as they are.
	 */
	private java.lang.String requestDocId;
	/**
	 * valueDate is a mutable java.util.Date, and the getter returns the stored object itself.
	 * Changing the date through the getter therefore changes this request.
	 */
	private java.util.Date valueDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.String getRequestDocId() {
		return requestDocId;
	}

	public void setRequestDocId(java.lang.String requestDocId) {
		this.requestDocId = requestDocId;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
