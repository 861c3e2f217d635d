/*
 * Describes one paid loan installment on the DTODetailLine base: an installment code, loan
 * document and loan type references, a payment date and two amounts, paidAmount and paymentValue.
 * It computes and checks nothing, so the two amounts are independent values.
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
public class DTODuesLiquidationPaidInstallment extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Plain text with no format or uniqueness check.
	 */
	private java.lang.String installmentCode;
	private com.alrito.common.flatobjects.EntityReferenceData loanDocument;
	private com.alrito.common.flatobjects.EntityReferenceData loanType;
	/**
	 * Not tied to paymentValue: paidAmount 40 with paymentValue 100 is stored as is, and no
	 * remainder is derived.
	 */
	private java.math.BigDecimal paidAmount;
	private java.util.Date paymentDate;
	private java.math.BigDecimal paymentValue;

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoanDocument() {
		return loanDocument;
	}

	public void setLoanDocument(com.alrito.common.flatobjects.EntityReferenceData loanDocument) {
		this.loanDocument = loanDocument;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLoanType() {
		return loanType;
	}

	public void setLoanType(com.alrito.common.flatobjects.EntityReferenceData loanType) {
		this.loanType = loanType;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public java.util.Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * Stores the caller's Date object, not a copy, so mutating it afterwards alters this line.
	 */
	public void setPaymentDate(java.util.Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	/**
	 * Takes any BigDecimal, including null, negatives or zero, without validation.
	 */
	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}
}
