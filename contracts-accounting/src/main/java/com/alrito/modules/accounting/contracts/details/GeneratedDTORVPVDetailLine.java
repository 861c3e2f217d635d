/*
 * Defines the shared fields of an abstract detail line: an account, two monetary amounts, two
 * BigDecimal tax values, and EntityReferenceData references for analysis set, branch, department,
 * sector, subsidiary and origin document. Every accessor is a plain read or write of its own
 * field, so no value is derived from another and nothing is validated or defaulted. Concrete
 * subclasses inherit these properties, and JAXB binds each getter and setter pair as one property.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORVPVDetailLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Every field starts null and only its setter changes it, so readers of a fresh or partly
	 * filled line must allow null in each property.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData account;
	/**
	 * amount and otherAmount hold DTOTransactionMoney objects, whereas tax1Value and tax2Value
	 * below are bare BigDecimals. The setters store each value as given, so the tax values are
	 * never computed from amount.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney amount;
	private com.alrito.common.flatobjects.EntityReferenceData analysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData branch;
	private com.alrito.common.flatobjects.EntityReferenceData department;
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney otherAmount;
	private com.alrito.common.flatobjects.EntityReferenceData sector;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private java.math.BigDecimal tax1Value;
	private java.math.BigDecimal tax2Value;

	/**
	 * getAccount has the same signature as IDTORVPVReqDetailLine.getAccount. A subclass declaring
	 * that interface therefore already has this method and does not have to supply it.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getAmount() {
		return amount;
	}

	public void setAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		this.amount = amount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(com.alrito.common.flatobjects.EntityReferenceData branch) {
		this.branch = branch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(com.alrito.common.flatobjects.EntityReferenceData department) {
		this.department = department;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getOtherAmount() {
		return otherAmount;
	}

	public void setOtherAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney otherAmount) {
		this.otherAmount = otherAmount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(com.alrito.common.flatobjects.EntityReferenceData sector) {
		this.sector = sector;
	}

	/**
	 * getSubsidiary has the same signature as IDTOHasSubsidiary.getSubsidiary. A subclass that
	 * declares that interface satisfies it with this inherited getter, without writing its own.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.math.BigDecimal getTax1Value() {
		return tax1Value;
	}

	public void setTax1Value(java.math.BigDecimal tax1Value) {
		this.tax1Value = tax1Value;
	}

	public java.math.BigDecimal getTax2Value() {
		return tax2Value;
	}

	public void setTax2Value(java.math.BigDecimal tax2Value) {
		this.tax2Value = tax2Value;
	}
}
