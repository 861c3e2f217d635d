/*
 * Adds a loan reference, a payment date and a remaining amount to the inherited interest line. It
 * also adapts the line to IDTOBankLoanLine by mapping that interface's generic code and value
 * operations onto this type's own properties.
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
public class DTOBankLoanInterestLine extends com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLoanInterestLine implements com.alrito.common.flatobjects.IDTOBankLoanLine, java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bankLoan;
	private java.util.Date paymentDate;
	private java.math.BigDecimal remaining;

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoan() {
		return bankLoan;
	}

	public void setBankLoan(com.alrito.common.flatobjects.EntityReferenceData bankLoan) {
		this.bankLoan = bankLoan;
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

	/** Interest lines carry no code. */
	public void updateCode(java.lang.String code) {
	}

	/**
	 * The generic value is the inherited interest value, so updateValue and fetchValue go through
	 * the same property that JAXB binds as interestValue. Method names starting with update and
	 * fetch are not bean accessors, so these methods add no XML elements of their own.
	 */
	public void updateValue(java.math.BigDecimal value) {
		setInterestValue(value);
	}

	public java.math.BigDecimal fetchValue() {
		return getInterestValue();
	}
}
