/*
 * Holds one interest payment line of a bank loan: a loan reference, an interest date, the interest
 * value, the amount paid and the remaining amount. Every field is set on its own, with no
 * calculation linking them here.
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
public class DTOInterestPaymentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bankLoan;
	/**
	 * interestDate is returned as the same Date instance that was stored, so changes to it from
	 * outside show here.
	 */
	private java.util.Date interestDate;
	private java.math.BigDecimal interestValue;
	private java.math.BigDecimal paidAmount;
	/**
	 * remaining is not computed as interestValue minus paidAmount here, so a caller that changes
	 * paidAmount must also update remaining.
	 */
	private java.math.BigDecimal remaining;

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoan() {
		return bankLoan;
	}

	public void setBankLoan(com.alrito.common.flatobjects.EntityReferenceData bankLoan) {
		this.bankLoan = bankLoan;
	}

	public java.util.Date getInterestDate() {
		return interestDate;
	}

	public void setInterestDate(java.util.Date interestDate) {
		this.interestDate = interestDate;
	}

	public java.math.BigDecimal getInterestValue() {
		return interestValue;
	}

	public void setInterestValue(java.math.BigDecimal interestValue) {
		this.interestValue = interestValue;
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
}
