/*
 * Holds one vacation entry as plain values: several period and balance decimals, start and return
 * dates, and references to the vacation document, reason and type. No field is derived from
 * another here; every setter stores only its own value, so periods, balance and dates agree only
 * if the caller sets them together.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsAggregateVacationLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * actualVacationPeriod, manualVacationPeriod and vacationPeriod are independent fields;
	 * setting one leaves the others unchanged.
	 */
	private java.math.BigDecimal actualVacationPeriod;
	private java.math.BigDecimal balance;
	private java.math.BigDecimal manualVacationPeriod;
	/**
	 * Both dates keep the caller's mutable Date object, so changes made to it later appear here.
	 */
	private java.util.Date returnDate;
	private java.util.Date startDate;
	private com.alrito.common.flatobjects.EntityReferenceData vacationDocument;
	private java.math.BigDecimal vacationPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData vacationReason;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;

	public java.math.BigDecimal getActualVacationPeriod() {
		return actualVacationPeriod;
	}

	public void setActualVacationPeriod(java.math.BigDecimal actualVacationPeriod) {
		this.actualVacationPeriod = actualVacationPeriod;
	}

	/**
	 * Returns the balance last set; it is not recalculated from the period fields.
	 */
	public java.math.BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(java.math.BigDecimal balance) {
		this.balance = balance;
	}

	public java.math.BigDecimal getManualVacationPeriod() {
		return manualVacationPeriod;
	}

	public void setManualVacationPeriod(java.math.BigDecimal manualVacationPeriod) {
		this.manualVacationPeriod = manualVacationPeriod;
	}

	public java.util.Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate) {
		this.returnDate = returnDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationDocument() {
		return vacationDocument;
	}

	public void setVacationDocument(com.alrito.common.flatobjects.EntityReferenceData vacationDocument) {
		this.vacationDocument = vacationDocument;
	}

	public java.math.BigDecimal getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(java.math.BigDecimal vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationReason() {
		return vacationReason;
	}

	public void setVacationReason(com.alrito.common.flatobjects.EntityReferenceData vacationReason) {
		this.vacationReason = vacationReason;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}

	/**
	 * Reads through the getter rather than the field, so a subclass that overrides
	 * getVacationDocument changes this result too; having no get prefix and no setter, it is not
	 * bound as a property.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData fetchVacationDocument() {
		return getVacationDocument();
	}
}
