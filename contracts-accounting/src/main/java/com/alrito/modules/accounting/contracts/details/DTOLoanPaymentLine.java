/*
 * Detail line for a loan payment holding a bank loan reference, a bank account string, a code, the
 * installment value, paid and remaining amounts, a payment date and a sourceLineId. Values are
 * stored exactly as given, and remaining is never worked out from the other amounts.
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
public class DTOLoanPaymentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Unlike bankLoan, and unlike bankAccount on DTOLoanInterestCalcLine, this is a String rather
	 * than an EntityReferenceData, so moving the value between the two line types needs a
	 * conversion.
	 */
	private java.lang.String bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData bankLoan;
	private java.lang.String code;
	private java.math.BigDecimal installmentValue;
	private java.math.BigDecimal paidAmount;
	private java.util.Date paymentDate;
	/**
	 * Setting paidAmount does not update this field: with installmentValue 100 and paidAmount 40,
	 * remaining keeps null or its old value until the caller sets 60.
	 */
	private java.math.BigDecimal remaining;
	private java.lang.String sourceLineId;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoan() {
		return bankLoan;
	}

	public void setBankLoan(com.alrito.common.flatobjects.EntityReferenceData bankLoan) {
		this.bankLoan = bankLoan;
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.math.BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public void setInstallmentValue(java.math.BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Returns the stored Date itself; java.util.Date is mutable, so calling setTime on the result
	 * changes this line's paymentDate.
	 */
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
