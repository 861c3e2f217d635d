/*
 * Carries a renewal request for one employee: an attachment, two Boolean status flags, and new end
 * dates for the residency and the work license. Each field is independent and null until set. A
 * request can therefore hold isRenewed TRUE with no new end dates, since nothing here links them.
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
public class DTOResidenceRenewReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * isPaid and isRenewed are Boolean wrappers, so null is a third state beside TRUE and FALSE,
	 * and unboxing null throws NullPointerException.
	 */
	private java.lang.Boolean isPaid;
	private java.lang.Boolean isRenewed;
	/**
	 * Both new end dates are stored by reference, so mutating the Date passed in later changes
	 * this request's value too.
	 */
	private java.util.Date residencyNewEndDate;
	private java.util.Date workLicenseNewEndDate;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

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

	public java.util.Date getResidencyNewEndDate() {
		return residencyNewEndDate;
	}

	public void setResidencyNewEndDate(java.util.Date residencyNewEndDate) {
		this.residencyNewEndDate = residencyNewEndDate;
	}

	public java.util.Date getWorkLicenseNewEndDate() {
		return workLicenseNewEndDate;
	}

	public void setWorkLicenseNewEndDate(java.util.Date workLicenseNewEndDate) {
		this.workLicenseNewEndDate = workLicenseNewEndDate;
	}
}
