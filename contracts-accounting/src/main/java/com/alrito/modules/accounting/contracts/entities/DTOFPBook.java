/*
 * Holds two properties beyond those of MasterFileDTO and has no logic of its own. Each setter
 * stores its argument as given, and each getter returns it unchanged, null included.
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
public class DTOFPBook extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * The bank account is plain text, while rbook is an EntityReferenceData. JAXB names the two
	 * elements bankAccount and rbook, after the getters.
	 */
	private java.lang.String bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData rbook;

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRbook() {
		return rbook;
	}

	public void setRbook(com.alrito.common.flatobjects.EntityReferenceData rbook) {
		this.rbook = rbook;
	}
}
