/*
 * Abstract base holding a document reference with its value date, its amount, what was paid
 * earlier, what this document pays, what remains, and a selected flag. It can't be instantiated
 * directly, and each accessor reads or writes one field unchanged.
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
public abstract class GeneratedDTOAbsAgingAllocationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.math.BigDecimal amount;
	private com.alrito.common.flatobjects.EntityReferenceData document;
	private java.math.BigDecimal paidByThisDoc;
	private java.math.BigDecimal previouslyPaid;
	/**
	 * remaining is stored, not computed: amount 500 with previouslyPaid 200 and paidByThisDoc 100
	 * leaves it as last set rather than 200, so whoever changes the payments must set it too.
	 */
	private java.math.BigDecimal remaining;
	/**
	 * Boxed Boolean, null until set; if (getSelected()) throws NullPointerException on such a
	 * line.
	 */
	private java.lang.Boolean selected;
	private java.util.Date valueDate;

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDocument() {
		return document;
	}

	public void setDocument(com.alrito.common.flatobjects.EntityReferenceData document) {
		this.document = document;
	}

	public java.math.BigDecimal getPaidByThisDoc() {
		return paidByThisDoc;
	}

	public void setPaidByThisDoc(java.math.BigDecimal paidByThisDoc) {
		this.paidByThisDoc = paidByThisDoc;
	}

	public java.math.BigDecimal getPreviouslyPaid() {
		return previouslyPaid;
	}

	public void setPreviouslyPaid(java.math.BigDecimal previouslyPaid) {
		this.previouslyPaid = previouslyPaid;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	public java.lang.Boolean getSelected() {
		return selected;
	}

	public void setSelected(java.lang.Boolean selected) {
		this.selected = selected;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
