/*
 * Adds a bank account string and a paid flag to the inherited installment properties; JAXB binds
 * both through their accessor pairs.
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
public class DTOBankLoanInstallmentLine extends com.alrito.modules.accounting.contracts.details.DTOAbsBankLoanInstallmentLine implements java.io.Serializable {
	private java.lang.String bankAccount;
	/**
	 * A boxed Boolean, so paid has three states: null until set, then true or false. Callers that
	 * unbox it must check for null first.
	 */
	private java.lang.Boolean paid;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.lang.Boolean getPaid() {
		return paid;
	}

	public void setPaid(java.lang.Boolean paid) {
		this.paid = paid;
	}
}
