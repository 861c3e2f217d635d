/*
 * Requests vacation balances for a list of employee identifiers between two year references, as of
 * a value date.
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
public class DTOVacationBalanceRequest implements java.io.Serializable {
	/**
	 * Starts as an empty ArrayList, so a request with no employees added marshals an empty list
	 * rather than null. The setter swaps in the caller's list without copying.
	 */
	private java.util.List<java.lang.String> employeesIDs = new java.util.ArrayList<>();
	/**
	 * The from and to years are independent references, and their order is not checked.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromYear;
	private com.alrito.common.flatobjects.EntityReferenceData toYear;
	private java.util.Date valueDate;

	public java.util.List<java.lang.String> getEmployeesIDs() {
		return employeesIDs;
	}

	public void setEmployeesIDs(java.util.List<java.lang.String> employeesIDs) {
		this.employeesIDs = employeesIDs;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromYear() {
		return fromYear;
	}

	public void setFromYear(com.alrito.common.flatobjects.EntityReferenceData fromYear) {
		this.fromYear = fromYear;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToYear() {
		return toYear;
	}

	public void setToYear(com.alrito.common.flatobjects.EntityReferenceData toYear) {
		this.toYear = toYear;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
