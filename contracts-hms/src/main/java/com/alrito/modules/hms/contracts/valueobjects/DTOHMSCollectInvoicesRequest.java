/*
 * Gives the bounds for collecting invoices as four from/to pairs: book, date, period and term.
 * Each bound is an independent field with plain accessors, so any bound may be null. Nothing here
 * checks that a from value comes before its to value or that the pairs agree with one another.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSCollectInvoicesRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData fromBook;
	/**
	 * Kept by reference: java.util.Date is mutable, so changing the Date passed to setFromDate
	 * after the call moves this bound as well.
	 */
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData fromPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData fromTerm;
	/**
	 * The to side mirrors the from side field for field, so a new bound needs both a from and a to
	 * accessor pair.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData toBook;
	/**
	 * Stored as given, time of day included: a fromDate at noon and a toDate at midnight of the
	 * same day leave the upper bound before the lower one, and the request still accepts it.
	 */
	private java.util.Date toDate;
	private com.alrito.common.flatobjects.EntityReferenceData toPeriod;
	private com.alrito.common.flatobjects.EntityReferenceData toTerm;

	public com.alrito.common.flatobjects.EntityReferenceData getFromBook() {
		return fromBook;
	}

	public void setFromBook(com.alrito.common.flatobjects.EntityReferenceData fromBook) {
		this.fromBook = fromBook;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromPeriod() {
		return fromPeriod;
	}

	public void setFromPeriod(com.alrito.common.flatobjects.EntityReferenceData fromPeriod) {
		this.fromPeriod = fromPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromTerm() {
		return fromTerm;
	}

	public void setFromTerm(com.alrito.common.flatobjects.EntityReferenceData fromTerm) {
		this.fromTerm = fromTerm;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToBook() {
		return toBook;
	}

	public void setToBook(com.alrito.common.flatobjects.EntityReferenceData toBook) {
		this.toBook = toBook;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToPeriod() {
		return toPeriod;
	}

	public void setToPeriod(com.alrito.common.flatobjects.EntityReferenceData toPeriod) {
		this.toPeriod = toPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToTerm() {
		return toTerm;
	}

	public void setToTerm(com.alrito.common.flatobjects.EntityReferenceData toTerm) {
		this.toTerm = toTerm;
	}
}
