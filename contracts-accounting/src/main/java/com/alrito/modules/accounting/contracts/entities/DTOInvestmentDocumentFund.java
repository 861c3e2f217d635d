/*
 * Describes an investment fund as a master-file record: the bank account text, the current
 * document count, unit price and total, and the owning subsidiary accounts. All five properties
 * are stored as given and none is recalculated from another. With currentDocsCount set to 4 and
 * currentUnitPrice to 25, currentTotal still reads null until a caller sets it.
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
public class DTOInvestmentDocumentFund extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.lang.String bankAccount;
	/**
	 * A BigDecimal, so a fractional count is accepted as is; nothing here checks that it is whole
	 * or non-negative.
	 */
	private java.math.BigDecimal currentDocsCount;
	private java.math.BigDecimal currentTotal;
	private java.math.BigDecimal currentUnitPrice;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.math.BigDecimal getCurrentDocsCount() {
		return currentDocsCount;
	}

	public void setCurrentDocsCount(java.math.BigDecimal currentDocsCount) {
		this.currentDocsCount = currentDocsCount;
	}

	public java.math.BigDecimal getCurrentTotal() {
		return currentTotal;
	}

	public void setCurrentTotal(java.math.BigDecimal currentTotal) {
		this.currentTotal = currentTotal;
	}

	public java.math.BigDecimal getCurrentUnitPrice() {
		return currentUnitPrice;
	}

	public void setCurrentUnitPrice(java.math.BigDecimal currentUnitPrice) {
		this.currentUnitPrice = currentUnitPrice;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}
