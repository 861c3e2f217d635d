/*
 * Pairs a credit document reference with a debit document reference and keeps each side's
 * remaining amount and a paid amount, for XML binding and Java serialization. The accessors only
 * store and return these values.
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
public class DTOAgingAllocationLinkingLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData creditDocument;
	/**
	 * The remaining amounts are stored as given; nothing here subtracts paidAmount from them, so
	 * callers set all three values themselves.
	 */
	private java.math.BigDecimal creditRemaining;
	private com.alrito.common.flatobjects.EntityReferenceData debitDocument;
	private java.math.BigDecimal debitRemaining;
	/**
	 * paidAmount is a BigDecimal that may be null, and nothing here bounds it by either remaining
	 * amount.
	 */
	private java.math.BigDecimal paidAmount;

	public com.alrito.common.flatobjects.EntityReferenceData getCreditDocument() {
		return creditDocument;
	}

	public void setCreditDocument(com.alrito.common.flatobjects.EntityReferenceData creditDocument) {
		this.creditDocument = creditDocument;
	}

	public java.math.BigDecimal getCreditRemaining() {
		return creditRemaining;
	}

	public void setCreditRemaining(java.math.BigDecimal creditRemaining) {
		this.creditRemaining = creditRemaining;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDebitDocument() {
		return debitDocument;
	}

	public void setDebitDocument(com.alrito.common.flatobjects.EntityReferenceData debitDocument) {
		this.debitDocument = debitDocument;
	}

	public java.math.BigDecimal getDebitRemaining() {
		return debitRemaining;
	}

	public void setDebitRemaining(java.math.BigDecimal debitRemaining) {
		this.debitRemaining = debitRemaining;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}
}
