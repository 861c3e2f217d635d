/*
 * Holds the inputs for creating one record: a decimal amount, a money value, a party reference, a
 * due date and a code string, each behind a plain getter and setter.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFPCreationInfo implements java.io.Serializable {
	/**
	 * amount and value are independent fields. Nothing here ties the BigDecimal to the DTOMoney
	 * value, so the caller must fill both consistently.
	 */
	private java.math.BigDecimal amount;
	private com.alrito.common.flatobjects.EntityReferenceData concernedParty;
	private java.util.Date dueDate;
	/**
	 * Any string is accepted, including an empty one or null; no format is checked.
	 */
	private java.lang.String paperCode;
	private com.alrito.contracts.common.dtos.DTOMoney value;

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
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

	public java.lang.String getPaperCode() {
		return paperCode;
	}

	public void setPaperCode(java.lang.String paperCode) {
		this.paperCode = paperCode;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getValue() {
		return value;
	}

	public void setValue(com.alrito.contracts.common.dtos.DTOMoney value) {
		this.value = value;
	}
}
