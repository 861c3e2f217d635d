/*
 * Is a master file DTO for a BLC. It holds references to a bank, a bank account and a blcReq,
 * blcType and status as Strings, and a DTOBLCValues object. Accessors are plain field reads and
 * writes.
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
public class DTOBankLC extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	/**
	 * blcReq links this master record to a request through EntityReferenceData. Nothing here
	 * checks that the request's bank, type or values agree with the ones stored on this record.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData blcReq;
	/**
	 * blcType is a String here, as in DTOBLCOpeningDoc, unlike the reference held by DTOBLCReq.
	 */
	private java.lang.String blcType;
	private java.lang.String status;
	/**
	 * values starts null, so callers that read it before setValues must handle null.
	 */
	private com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues values;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBlcReq() {
		return blcReq;
	}

	public void setBlcReq(com.alrito.common.flatobjects.EntityReferenceData blcReq) {
		this.blcReq = blcReq;
	}

	public java.lang.String getBlcType() {
		return blcType;
	}

	public void setBlcType(java.lang.String blcType) {
		this.blcType = blcType;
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
