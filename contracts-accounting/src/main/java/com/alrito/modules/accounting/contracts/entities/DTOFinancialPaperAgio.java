/*
 * Groups a bank reference, a free-text bank account, a related subsidiary, a total and a list of
 * DTOFinancialPaperAgioLine entries over the MasterFileDTO base. The total is a stored field, not
 * a sum. Nothing here adds up the lines, so the total keeps whatever setTotal last received even
 * after the lines change.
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
public class DTOFinancialPaperAgio extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * This is a String, while DTOFinancialPaperCancel holds bankAccount as an EntityReferenceData.
	 * Values therefore cannot be copied between the two types without conversion.
	 */
	private java.lang.String bankAccount;
	/**
	 * Empty on construction. getLines returns the live list, and setLines stores the caller's list
	 * without copying it.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialPaperAgioLine> lines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;
	private java.math.BigDecimal total;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialPaperAgioLine> getLines() {
		return lines;
	}

	public void setLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOFinancialPaperAgioLine> lines) {
		this.lines = lines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public void setTotal(java.math.BigDecimal total) {
		this.total = total;
	}
}
