/*
 * Defines a prepaid expense item as a master-file record: account, subsidiary and tax plan
 * references plus two text settings, the credit side and the subsidiary account type. Each
 * accessor stores or returns one field with no validation.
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
public class DTOPrepaidExpenseItem extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	/**
	 * Plain text, so any value or null is accepted; nothing here limits it to a fixed set of
	 * sides.
	 */
	private java.lang.String creditSide;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Text kept beside the subsidiary reference; it is not checked against that reference.
	 */
	private java.lang.String subsidiaryAccountType;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public java.lang.String getCreditSide() {
		return creditSide;
	}

	public void setCreditSide(java.lang.String creditSide) {
		this.creditSide = creditSide;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.lang.String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}

	public void setSubsidiaryAccountType(java.lang.String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
}
