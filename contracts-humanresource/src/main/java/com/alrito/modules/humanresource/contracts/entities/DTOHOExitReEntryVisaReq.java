/*
 * Document DTO for an exit and re-entry visa request. It holds an employee reference, a
 * numOfIssuedVisa reference, residency and visa end dates, and a visa period counted in days.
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
public class DTOHOExitReEntryVisaReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Null until set. The DTO does no lookup or validation of either reference.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData numOfIssuedVisa;
	/**
	 * The two end dates are independent Date fields. Nothing here derives one from the other or
	 * from visaPeriodInDays, so any agreement between them is left to the code that fills them.
	 */
	private java.util.Date residencyEndDate;
	private java.util.Date visaEndDate;
	/**
	 * An Integer rather than an int, so an unset period stays null instead of 0. Unboxing it into
	 * an int while it is null throws NullPointerException.
	 */
	private java.lang.Integer visaPeriodInDays;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNumOfIssuedVisa() {
		return numOfIssuedVisa;
	}

	public void setNumOfIssuedVisa(com.alrito.common.flatobjects.EntityReferenceData numOfIssuedVisa) {
		this.numOfIssuedVisa = numOfIssuedVisa;
	}

	public java.util.Date getResidencyEndDate() {
		return residencyEndDate;
	}

	public void setResidencyEndDate(java.util.Date residencyEndDate) {
		this.residencyEndDate = residencyEndDate;
	}

	public java.util.Date getVisaEndDate() {
		return visaEndDate;
	}

	public void setVisaEndDate(java.util.Date visaEndDate) {
		this.visaEndDate = visaEndDate;
	}

	public java.lang.Integer getVisaPeriodInDays() {
		return visaPeriodInDays;
	}

	public void setVisaPeriodInDays(java.lang.Integer visaPeriodInDays) {
		this.visaPeriodInDays = visaPeriodInDays;
	}
}
