/*
 * Carries a BLC request on top of DocumentFileDTO. bank, blcType and revised are held as
 * references, bankAccount and status as Strings, and the figures as a DTOBLCValues object. Fields
 * are stored and returned as given, with nothing validated or derived.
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
public class DTOBLCReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * bankAccount is a free String here, while DTOBLCOpeningDoc and DTOBankLC hold bankAccount as
	 * an EntityReferenceData, so the value cannot be passed between them without conversion.
	 */
	private java.lang.String bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData blcType;
	/**
	 * revised is a reference to another record. This class sets no rule on what it may point to,
	 * including the request itself.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData revised;
	/**
	 * status is an unconstrained String; its setter accepts any value, including null.
	 */
	private java.lang.String status;
	private com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues values;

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

	public com.alrito.common.flatobjects.EntityReferenceData getBlcType() {
		return blcType;
	}

	public void setBlcType(com.alrito.common.flatobjects.EntityReferenceData blcType) {
		this.blcType = blcType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRevised() {
		return revised;
	}

	public void setRevised(com.alrito.common.flatobjects.EntityReferenceData revised) {
		this.revised = revised;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues getValues() {
		return values;
	}

	public void setValues(com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues values) {
		this.values = values;
	}
}
