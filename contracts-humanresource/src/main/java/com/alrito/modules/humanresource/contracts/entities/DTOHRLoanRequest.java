/*
 * Document DTO for a loan request. It holds employee and loan type references, a DTOMoney loan
 * amount, an installment count, and payment start and end dates. Each value is stored as given.
 * The DTO computes neither the end date from the start date and count, nor an installment size
 * from the amount.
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
public class DTOHRLoanRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * An Integer, so an unset count is null rather than 0. Nothing here rejects 0 or negative
	 * values.
	 */
	private java.lang.Integer installmentsCount;
	private com.alrito.contracts.common.dtos.DTOMoney loanAmount;
	private com.alrito.common.flatobjects.EntityReferenceData loanType;
	/**
	 * Both dates are mutable java.util.Date objects returned as stored, and nothing here checks
	 * that the end date falls after the start date.
	 */
	private java.util.Date paymentEndDate;
	private java.util.Date paymentStartDate;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.Integer getInstallmentsCount() {
		return installmentsCount;
	}

	public void setInstallmentsCount(java.lang.Integer installmentsCount) {
		this.installmentsCount = installmentsCount;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(com.alrito.contracts.common.dtos.DTOMoney loanAmount) {
		this.loanAmount = loanAmount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoanType() {
		return loanType;
	}

	public void setLoanType(com.alrito.common.flatobjects.EntityReferenceData loanType) {
		this.loanType = loanType;
	}

	public java.util.Date getPaymentEndDate() {
		return paymentEndDate;
	}

	public void setPaymentEndDate(java.util.Date paymentEndDate) {
		this.paymentEndDate = paymentEndDate;
	}

	public java.util.Date getPaymentStartDate() {
		return paymentStartDate;
	}

	public void setPaymentStartDate(java.util.Date paymentStartDate) {
		this.paymentStartDate = paymentStartDate;
	}
}
