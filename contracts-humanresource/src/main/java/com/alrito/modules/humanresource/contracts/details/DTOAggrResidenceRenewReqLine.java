/*
 * Holds one residence renewal request line: an employee reference, two Boolean flags, a residency
 * string, three dates and a total. Every property is independent, and the setters store and the
 * getters return each value with no checks or derivations.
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
public class DTOAggrResidenceRenewReqLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * isPaid and isRenewed are boxed Booleans, so each has three states: null, TRUE and FALSE.
	 * Code that unboxes a null one into a boolean throws NullPointerException. JAXB names the
	 * properties isPaid and isRenewed from their getIsPaid and getIsRenewed accessors.
	 */
	private java.lang.Boolean isPaid;
	private java.lang.Boolean isRenewed;
	private java.lang.String residency;
	/**
	 * residencyEndDate and residencyNewEndDate sit side by side with no rule that the new date
	 * follows the old one. Both, like workLicenseNewEndDate, are mutable Dates shared with the
	 * caller.
	 */
	private java.util.Date residencyEndDate;
	private java.util.Date residencyNewEndDate;
	private java.math.BigDecimal total;
	private java.util.Date workLicenseNewEndDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.Boolean getIsPaid() {
		return isPaid;
	}

	public void setIsPaid(java.lang.Boolean isPaid) {
		this.isPaid = isPaid;
	}

	public java.lang.Boolean getIsRenewed() {
		return isRenewed;
	}

	public void setIsRenewed(java.lang.Boolean isRenewed) {
		this.isRenewed = isRenewed;
	}

	public java.lang.String getResidency() {
		return residency;
	}

	public void setResidency(java.lang.String residency) {
		this.residency = residency;
	}

	public java.util.Date getResidencyEndDate() {
		return residencyEndDate;
	}

	public void setResidencyEndDate(java.util.Date residencyEndDate) {
		this.residencyEndDate = residencyEndDate;
	}

	public java.util.Date getResidencyNewEndDate() {
		return residencyNewEndDate;
	}

	public void setResidencyNewEndDate(java.util.Date residencyNewEndDate) {
		this.residencyNewEndDate = residencyNewEndDate;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}

	public java.util.Date getWorkLicenseNewEndDate() {
		return workLicenseNewEndDate;
	}

	public void setWorkLicenseNewEndDate(java.util.Date workLicenseNewEndDate) {
		this.workLicenseNewEndDate = workLicenseNewEndDate;
	}
}
