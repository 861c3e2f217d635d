/*
 * Holds one financial paper line for XML binding and Java serialization: the paper with its
 * concerned party, currency, rate, line and related subsidiaries, value and unpaid value. Its
 * fetch methods give the same read-only view as the other paper line type in this package. They
 * map value to the amount, rate to the currency rate and the currency reference to its id. The
 * class has no update methods, so the line is filled only through its setters.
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
public class DTOAbstractFinancialPaperLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.accounting.contracts.details.IHasFinPaperDetails {
	private com.alrito.common.flatobjects.EntityReferenceData concernedParty;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.util.Date dueDate;
	private com.alrito.common.flatobjects.EntityReferenceData lineSubsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData paper;
	/**
	 * fetchCurrencyRate returns rate unchanged; nothing here converts value with it.
	 */
	private java.math.BigDecimal rate;
	private com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary;
	/**
	 * unPaidValue and value are stored apart and nothing here computes one from the other;
	 * unPaidValue takes precedence only in the installment total.
	 */
	private java.math.BigDecimal unPaidValue;
	private java.math.BigDecimal value;

	public com.alrito.common.flatobjects.EntityReferenceData getConcernedParty() {
		return concernedParty;
	}

	public void setConcernedParty(com.alrito.common.flatobjects.EntityReferenceData concernedParty) {
		this.concernedParty = concernedParty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLineSubsidiary() {
		return lineSubsidiary;
	}

	public void setLineSubsidiary(com.alrito.common.flatobjects.EntityReferenceData lineSubsidiary) {
		this.lineSubsidiary = lineSubsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaper() {
		return paper;
	}

	public void setPaper(com.alrito.common.flatobjects.EntityReferenceData paper) {
		this.paper = paper;
	}

	public java.math.BigDecimal getRate() {
		return rate;
	}

	public void setRate(java.math.BigDecimal rate) {
		this.rate = rate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}

	public void setRelatedSubsidiary(com.alrito.common.flatobjects.EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}

	public java.math.BigDecimal getUnPaidValue() {
		return unPaidValue;
	}

	public void setUnPaidValue(java.math.BigDecimal unPaidValue) {
		this.unPaidValue = unPaidValue;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}

	public java.math.BigDecimal fetchAmountValue() {
		return getValue();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchConcernedParty() {
		return getConcernedParty();
	}

	public java.lang.String fetchCurrencyId() {
		// With no currency set this returns null instead of failing; otherwise it returns the
		// reference's id rather than the reference itself.
		return getCurrency() == null ? null : getCurrency().getId();
	}

	public java.math.BigDecimal fetchCurrencyRate() {
		return getRate();
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchLineSubsidiary() {
		return getLineSubsidiary();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPaper() {
		return getPaper();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRelatedSubsidiary() {
		return getRelatedSubsidiary();
	}

	/** The unpaid value where there is one, else the paper's value. */
	public java.math.BigDecimal fetchValueForInstallmentTotalization() {
		// Null means no unpaid value, and it is not treated as zero. With unPaidValue 300 and
		// value 1000 this returns 300; with unPaidValue null it returns 1000; an unPaidValue of 0
		// is returned as 0; if both are null it returns null.
		return getUnPaidValue() != null ? getUnPaidValue() : getValue();
	}
}
