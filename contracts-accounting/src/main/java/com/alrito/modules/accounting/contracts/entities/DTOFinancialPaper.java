/*
 * Describes one paper through eight properties: a bank account reference, a concerned party
 * reference, a subsidiary reference, a due date, a rate, a money value, and two free-text fields
 * for type and direction. Each accessor passes its field through untouched. No value is checked
 * against another, so nothing ties the rate to the value or requires a due date.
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
public class DTOFinancialPaper extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData concernedParty;
	/**
	 * java.util.Date is mutable and is stored and returned by reference. Changing the returned
	 * object with setTime therefore changes this paper's due date as well.
	 */
	private java.util.Date dueDate;
	/**
	 * Both are plain strings with no fixed set of values enforced here, so any text, including
	 * null or empty, is accepted.
	 */
	private java.lang.String paperDirection;
	private java.lang.String paperType;
	/**
	 * BigDecimal keeps the scale it was given, so 1.5 and 1.50 are held as distinct values and are
	 * unequal under equals.
	 */
	private java.math.BigDecimal rate;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.contracts.common.dtos.DTOMoney value;

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getConcernedParty() {
		return concernedParty;
	}

	public void setConcernedParty(com.alrito.common.flatobjects.EntityReferenceData concernedParty) {
		this.concernedParty = concernedParty;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public java.lang.String getPaperDirection() {
		return paperDirection;
	}

	public void setPaperDirection(java.lang.String paperDirection) {
		this.paperDirection = paperDirection;
	}

	public java.lang.String getPaperType() {
		return paperType;
	}

	public void setPaperType(java.lang.String paperType) {
		this.paperType = paperType;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getValue() {
		return value;
	}

	public void setValue(com.alrito.contracts.common.dtos.DTOMoney value) {
		this.value = value;
	}
}
