/*
 * Abstract base for a ledger line: an account with analysis set, branch, department, sector,
 * entity dimension and subsidiary references, debit and credit money, a difference, narration,
 * value date, an origin document, a sourceLedgerLine string and two origin flags. Each accessor
 * reads or writes one field with no check, copy or derived value. The class can't be instantiated
 * directly, so a concrete subclass carries these properties. Nothing here relates debit, credit
 * and difference to each other.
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
public abstract class GeneratedDTOAbstractLedgerLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private com.alrito.common.flatobjects.EntityReferenceData analysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData branch;
	/**
	 * credit and debit are independent DTOTransactionMoney objects; nothing stops both being set,
	 * or both being null, on one line.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney credit;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney debit;
	private com.alrito.common.flatobjects.EntityReferenceData department;
	/**
	 * difference is not computed from debit and credit: debit 100 and credit 40 leave it at
	 * whatever was set, not 60, so whoever changes either side must update it.
	 */
	private java.math.BigDecimal difference;
	private com.alrito.common.flatobjects.EntityReferenceData entityDimension;
	/**
	 * fromPrevDoc and fromReverse are boxed Booleans that stay null until set; testing them with
	 * if before a null check throws NullPointerException.
	 */
	private java.lang.Boolean fromPrevDoc;
	private java.lang.Boolean fromReverse;
	/**
	 * narration is free text with no length or format rule in this class.
	 */
	private java.lang.String narration;
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.common.flatobjects.EntityReferenceData sector;
	/**
	 * sourceLedgerLine is a plain String, unlike originDoc, which is a reference, so it isn't
	 * resolved or checked against any line here.
	 */
	private java.lang.String sourceLedgerLine;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * valueDate is a mutable java.util.Date kept by reference, so changing that Date object after
	 * setValueDate also changes this line's value.
	 */
	private java.util.Date valueDate;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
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

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getCredit() {
		return credit;
	}

	public void setCredit(com.alrito.contracts.common.dtos.DTOTransactionMoney credit) {
		this.credit = credit;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getDebit() {
		return debit;
	}

	public void setDebit(com.alrito.contracts.common.dtos.DTOTransactionMoney debit) {
		this.debit = debit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(com.alrito.common.flatobjects.EntityReferenceData department) {
		this.department = department;
	}

	public java.math.BigDecimal getDifference() {
		return difference;
	}

	public void setDifference(java.math.BigDecimal difference) {
		this.difference = difference;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public java.lang.Boolean getFromPrevDoc() {
		return fromPrevDoc;
	}

	public void setFromPrevDoc(java.lang.Boolean fromPrevDoc) {
		this.fromPrevDoc = fromPrevDoc;
	}

	public java.lang.Boolean getFromReverse() {
		return fromReverse;
	}

	public void setFromReverse(java.lang.Boolean fromReverse) {
		this.fromReverse = fromReverse;
	}

	public java.lang.String getNarration() {
		return narration;
	}

	public void setNarration(java.lang.String narration) {
		this.narration = narration;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(com.alrito.common.flatobjects.EntityReferenceData sector) {
		this.sector = sector;
	}

	public java.lang.String getSourceLedgerLine() {
		return sourceLedgerLine;
	}

	public void setSourceLedgerLine(java.lang.String sourceLedgerLine) {
		this.sourceLedgerLine = sourceLedgerLine;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
