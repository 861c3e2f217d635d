/*
 * Carries a current sheet id, a list of employee references, an HR period reference and an
 * issuance id, all as JAXB properties.
 */
package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class EmployeesWithSalarySheetReq implements java.io.Serializable {
	private java.lang.String currentSheetId;
	/**
	 * Starts as an empty ArrayList, so getEmpList never returns null unless setEmpList was given
	 * null. The setter keeps the caller's list without copying, so later changes to that list are
	 * visible here.
	 */
	private java.util.List<com.alrito.common.flatobjects.EntityReferenceData> empList = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;
	private java.lang.String issuanceId;

	public java.lang.String getCurrentSheetId() {
		return currentSheetId;
	}

	public void setCurrentSheetId(java.lang.String currentSheetId) {
		this.currentSheetId = currentSheetId;
	}

	public java.util.List<com.alrito.common.flatobjects.EntityReferenceData> getEmpList() {
		return empList;
	}

	public void setEmpList(java.util.List<com.alrito.common.flatobjects.EntityReferenceData> empList) {
		this.empList = empList;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}

	public java.lang.String getIssuanceId() {
		return issuanceId;
	}

	public void setIssuanceId(java.lang.String issuanceId) {
		this.issuanceId = issuanceId;
	}
}
