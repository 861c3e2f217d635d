/*
 * Holds a request for a letter of guarantee as a document-file DTO: the bank reference, bank
 * account and guarantee type as text, the type and revised references, a status string, and the
 * amounts in DTOLGTValues. No accessor checks or converts its value, so status and guaranteeType
 * accept any string, null included.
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
public class DTOLGTReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * Text here, not a reference like the bankAccount of DTOLGTIssue and DTOLetterOfGuarantee.
	 */
	private java.lang.String bankAccount;
	private java.lang.String guaranteeType;
	private com.alrito.common.flatobjects.EntityReferenceData lgtType;
	private com.alrito.common.flatobjects.EntityReferenceData revised;
	/**
	 * A free string with no set of allowed values enforced in this class; any value passes through
	 * unchanged.
	 */
	private java.lang.String status;
	/**
	 * The same DTOLGTValues type used by DTOLGTIssue and DTOLetterOfGuarantee, so one values
	 * object can be handed between them; the setter stores the reference, not a copy.
	 */
	private com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues values;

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

	public java.lang.String getGuaranteeType() {
		return guaranteeType;
	}

	public void setGuaranteeType(java.lang.String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLgtType() {
		return lgtType;
	}

	public void setLgtType(com.alrito.common.flatobjects.EntityReferenceData lgtType) {
		this.lgtType = lgtType;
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

	public com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues getValues() {
		return values;
	}

	public void setValues(com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues values) {
		this.values = values;
	}
}
