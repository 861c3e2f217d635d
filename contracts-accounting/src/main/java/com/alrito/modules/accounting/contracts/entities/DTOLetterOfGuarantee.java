/*
 * Keeps a letter of guarantee as a master-file record: bank and bank account references, guarantee
 * type, the originating request reference, a type string, a status and the DTOLGTValues amounts.
 * Each getter returns its field and each setter replaces it, so nothing ties status or values to
 * the referenced request.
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
public class DTOLetterOfGuarantee extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private java.lang.String guaranteeType;
	/**
	 * Points at a request record by reference only; the request's own fields are not copied here
	 * and are not kept in step with it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData lgtReq;
	/**
	 * A String here, while DTOLGTReq holds lgtType as an EntityReferenceData, so moving the value
	 * between them needs a conversion.
	 */
	private java.lang.String lgtType;
	private java.lang.String status;
	private com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues values;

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

	public java.lang.String getGuaranteeType() {
		return guaranteeType;
	}

	public void setGuaranteeType(java.lang.String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLgtReq() {
		return lgtReq;
	}

	public void setLgtReq(com.alrito.common.flatobjects.EntityReferenceData lgtReq) {
		this.lgtReq = lgtReq;
	}

	public java.lang.String getLgtType() {
		return lgtType;
	}

	public void setLgtType(java.lang.String lgtType) {
		this.lgtType = lgtType;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues getValues() {
		return values;
	}

	public void setValues(com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues values) {
		this.values = values;
	}
}
