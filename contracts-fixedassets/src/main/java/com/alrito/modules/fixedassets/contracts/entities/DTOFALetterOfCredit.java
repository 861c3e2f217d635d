/*
 * Master record that links a supplier reference, a subsidiary-accounts value object and a proforma
 * invoice identifier held as a string.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFALetterOfCredit extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Kept as a plain string ID rather than a reference object, so this class does no check that
	 * it names an existing invoice.
	 */
	private java.lang.String proformaInvoiceID;
	/**
	 * Stored by reference as given; null until setSubsidiaryAccounts is called.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public java.lang.String getProformaInvoiceID() {
		return proformaInvoiceID;
	}

	public void setProformaInvoiceID(java.lang.String proformaInvoiceID) {
		this.proformaInvoiceID = proformaInvoiceID;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
