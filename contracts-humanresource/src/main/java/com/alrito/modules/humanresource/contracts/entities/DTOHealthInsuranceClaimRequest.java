/*
 * Collects a health insurance claim. It holds references for an employee, the empWorkPlace and an
 * insurance record, a company name, a residency id, a claim total and a list of DTODetailLine
 * rows. claimTotalAmount is stored apart from the rows and is never computed from them here, so a
 * caller that edits details must keep the total in step itself. Only details is non-null on
 * creation.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHealthInsuranceClaimRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * BigDecimal keeps the amount exact. Its equals also compares scale, so 10.0 and 10.00 are not
	 * equal, while compareTo treats them as the same.
	 */
	private java.math.BigDecimal claimTotalAmount;
	/**
	 * A plain String, not a reference like employee, so it holds whatever text the caller sets.
	 */
	private java.lang.String company;
	/**
	 * Uses the generic DTODetailLine type. The list is created empty and returned live by
	 * getDetails.
	 */
	private java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData empWorkPlace;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData healthInsurance;
	private java.lang.String residencyId;

	public java.math.BigDecimal getClaimTotalAmount() {
		return claimTotalAmount;
	}

	public void setClaimTotalAmount(java.math.BigDecimal claimTotalAmount) {
		this.claimTotalAmount = claimTotalAmount;
	}

	public java.lang.String getCompany() {
		return company;
	}

	public void setCompany(java.lang.String company) {
		this.company = company;
	}

	public java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.contracts.common.dtos.DTODetailLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmpWorkPlace() {
		return empWorkPlace;
	}

	public void setEmpWorkPlace(com.alrito.common.flatobjects.EntityReferenceData empWorkPlace) {
		this.empWorkPlace = empWorkPlace;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHealthInsurance() {
		return healthInsurance;
	}

	public void setHealthInsurance(com.alrito.common.flatobjects.EntityReferenceData healthInsurance) {
		this.healthInsurance = healthInsurance;
	}

	public java.lang.String getResidencyId() {
		return residencyId;
	}

	public void setResidencyId(java.lang.String residencyId) {
		this.residencyId = residencyId;
	}
}
