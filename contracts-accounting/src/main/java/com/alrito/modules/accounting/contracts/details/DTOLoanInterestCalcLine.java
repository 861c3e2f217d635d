/*
 * Detail line for a loan interest calculation holding bank account and bank loan references, an
 * interest amount and a sourceLineId string; all four properties are stored as set.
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
public class DTOLoanInterestCalcLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData bankLoan;
	/**
	 * Not computed here: it starts null and keeps whatever BigDecimal the caller sets, of any sign
	 * or scale.
	 */
	private java.math.BigDecimal interestValue;
	/**
	 * Kept as a plain String, so nothing here checks that it matches an existing line.
	 */
	private java.lang.String sourceLineId;

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoan() {
		return bankLoan;
	}

	public void setBankLoan(com.alrito.common.flatobjects.EntityReferenceData bankLoan) {
		this.bankLoan = bankLoan;
	}

	public java.math.BigDecimal getInterestValue() {
		return interestValue;
	}

	public void setInterestValue(java.math.BigDecimal interestValue) {
		this.interestValue = interestValue;
	}

	public java.lang.String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(java.lang.String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}
}
