/*
 * Is a master file DTO for a bank account that adds a bank reference, bankBranchCode and iban as
 * Strings, and a DTOSubsidiaryOwner for subsidiaryAccounts. It declares DTOHasSubsidiaryAccounts
 * as well as Serializable, so code typed to that interface can accept it.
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
public class DTOBankAccount extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable, com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private java.lang.String bankBranchCode;
	/**
	 * iban and bankBranchCode are kept as given; no format, length or checksum is checked here.
	 */
	private java.lang.String iban;
	/**
	 * subsidiaryAccounts starts null, and its setter stores the given object, not a copy.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public java.lang.String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(java.lang.String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public java.lang.String getIban() {
		return iban;
	}

	public void setIban(java.lang.String iban) {
		this.iban = iban;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}
