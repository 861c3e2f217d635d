/*
 * Holds a copy of a commitment installment line: the same six fields as
 * DTOFinancialCommitmentInstallmentLine plus an installment document reference and a source line
 * id. The two classes share only DTODetailLine as a parent, so moving data between them means
 * copying field by field, and a field missing from either side is silently lost.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFinancialCommitmentRescheduleBeforeEditLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String installmentCode;
	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;
	private java.math.BigDecimal installmentValue;
	/**
	 * As in the installment line, paid, paidAmount and remaining are independent fields, and none
	 * is derived from another here.
	 */
	private java.lang.Boolean paid;
	private java.math.BigDecimal paidAmount;
	/**
	 * The getter hands back the stored Date itself, so callers that change it change this line
	 * too.
	 */
	private java.util.Date paymentDate;
	private java.math.BigDecimal remaining;
	/**
	 * sourceLineId is a plain String; nothing here checks that it names an existing line.
	 */
	private java.lang.String sourceLineId;

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public java.math.BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public void setInstallmentValue(java.math.BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}

	public java.lang.Boolean getPaid() {
		return paid;
	}

	public void setPaid(java.lang.Boolean paid) {
		this.paid = paid;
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

	public void setPaymentDate(java.util.Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public java.lang.String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(java.lang.String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}
}
