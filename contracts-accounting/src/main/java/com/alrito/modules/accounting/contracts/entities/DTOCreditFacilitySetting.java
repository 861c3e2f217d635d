/*
 * A JAXB-bound master record pairing a bank reference and an account string with a list of
 * GeneratedDTOCreditFacilitySuppliersLimitLine entries. The class only stores them and does not
 * check the lines for duplicates or totals.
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
public class DTOCreditFacilitySetting extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private java.lang.String bankAccount;
	/**
	 * Starts as an empty ArrayList; the getter returns this live list, so callers add lines to it
	 * directly, and setSuppliersCreditLimits replaces the whole list, null included.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.GeneratedDTOCreditFacilitySuppliersLimitLine> suppliersCreditLimits = new java.util.ArrayList<>();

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

	public java.util.List<com.alrito.modules.accounting.contracts.details.GeneratedDTOCreditFacilitySuppliersLimitLine> getSuppliersCreditLimits() {
		return suppliersCreditLimits;
	}

	public void setSuppliersCreditLimits(java.util.List<com.alrito.modules.accounting.contracts.details.GeneratedDTOCreditFacilitySuppliersLimitLine> suppliersCreditLimits) {
		this.suppliersCreditLimits = suppliersCreditLimits;
	}
}
