package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * The properties that the credit/debit note, payment/receipt order and payment request installment lines share.
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsFinancialInstallmentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.common.flatobjects.IDTOInstallmentLine {
	private java.lang.String code;
	private java.util.Date dueDate;
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	private java.lang.String installmentCode;
	private java.lang.String installmentDescription;
	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;
	private java.math.BigDecimal netValue;
	private java.math.BigDecimal paidAmount;
	private java.math.BigDecimal remaining;
	private java.math.BigDecimal valueToPay;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public java.lang.String getInstallmentDescription() {
		return installmentDescription;
	}

	public void setInstallmentDescription(java.lang.String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public java.math.BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(java.math.BigDecimal netValue) {
		this.netValue = netValue;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public java.math.BigDecimal getValueToPay() {
		return valueToPay;
	}

	public void setValueToPay(java.math.BigDecimal valueToPay) {
		this.valueToPay = valueToPay;
	}

	public java.lang.String fetchCode() {
		return getCode();
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	public java.lang.String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	public java.math.BigDecimal fetchNetValue() {
		return getNetValue();
	}

	public java.math.BigDecimal fetchPaidAmount() {
		return getPaidAmount();
	}

	public java.math.BigDecimal fetchRemaining() {
		return getRemaining();
	}

	public java.math.BigDecimal fetchValueToPay() {
		return getValueToPay();
	}

	public java.lang.Boolean fullyPaid() {
		java.math.BigDecimal remaining = fetchRemaining();
		return remaining != null && remaining.signum() <= 0;
	}

	public void updateRemaining(java.math.BigDecimal remaining) {
		setRemaining(remaining);
	}
}
