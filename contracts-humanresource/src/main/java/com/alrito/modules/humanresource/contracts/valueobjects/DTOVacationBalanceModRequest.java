/*
 * Carries the inputs of a vacation balance modification request: a current document reference,
 * String identifiers for the employee and vacation type, a value date and a work-start document
 * identifier. All are plain JAXB properties with no defaults.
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
public class DTOVacationBalanceModRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData currentDoc;
	/**
	 * The identifiers here are Strings, whereas DTOVacationsReq and DTOTotalVacationsRequest hold
	 * employee and vacation type as EntityReferenceData.
	 */
	private java.lang.String employeeID;
	private java.lang.String vacationTypeID;
	private java.util.Date valueDate;
	private java.lang.String workStartDocId;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentDoc() {
		return currentDoc;
	}

	public void setCurrentDoc(com.alrito.common.flatobjects.EntityReferenceData currentDoc) {
		this.currentDoc = currentDoc;
	}

	public java.lang.String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(java.lang.String employeeID) {
		this.employeeID = employeeID;
	}

	public java.lang.String getVacationTypeID() {
		return vacationTypeID;
	}

	public void setVacationTypeID(java.lang.String vacationTypeID) {
		this.vacationTypeID = vacationTypeID;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

	public java.lang.String getWorkStartDocId() {
		return workStartDocId;
	}

	public void setWorkStartDocId(java.lang.String workStartDocId) {
		this.workStartDocId = workStartDocId;
	}
}
