package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBankLoanInterestLine extends com.alrito.common.flatobjects.IDTOBankLoanLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bankLoan;
	private java.lang.String id;
	private java.math.BigDecimal interestValue;

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoan() {
		return bankLoan;
	}

	public void setBankLoan(com.alrito.common.flatobjects.EntityReferenceData bankLoan) {
		this.bankLoan = bankLoan;
	}

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	public java.math.BigDecimal getInterestValue() {
		return interestValue;
	}

	public void setInterestValue(java.math.BigDecimal interestValue) {
		this.interestValue = interestValue;
	}
}
