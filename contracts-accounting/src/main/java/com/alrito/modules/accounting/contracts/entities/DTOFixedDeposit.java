/*
 * Records a deposit over a date span: a free-text bank account, a deposited amount, an interest
 * percentage, a status string, a DTOSubsidiaryOwner, and from and to dates. No method compares the
 * dates or checks the amounts. As a result, fromDate may fall after toDate, and any field may be
 * null.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFixedDeposit extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.lang.String bankAccount;
	/**
	 * JAXB derives the element name depositeValue from the accessor pair, spelled as the getter
	 * is. Renaming the pair changes the element name that is read and written.
	 */
	private java.math.BigDecimal depositeValue;
	/**
	 * Both dates are mutable java.util.Date objects stored and returned by reference, so a caller
	 * that alters one alters this deposit.
	 */
	private java.util.Date fromDate;
	private java.math.BigDecimal interestsPercent;
	private java.lang.String status;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private java.util.Date toDate;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.math.BigDecimal getDepositeValue() {
		return depositeValue;
	}

	public void setDepositeValue(java.math.BigDecimal depositeValue) {
		this.depositeValue = depositeValue;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.math.BigDecimal getInterestsPercent() {
		return interestsPercent;
	}

	public void setInterestsPercent(java.math.BigDecimal interestsPercent) {
		this.interestsPercent = interestsPercent;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
