/*
 * Carries from/to bounds for terms, books, dates and periods as a serializable JAXB root element.
 * Each bound is a plain property with no defaults, validation or cross-field checks, so any of
 * them may be null, and the ordering between a from value and its to value is left to whoever
 * reads the request.
 */
package com.alrito.modules.manufacturing.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectProductionOrderRequest implements Serializable {

	private String fromTerm;
	/**
	 * Under PROPERTY access JAXB takes the name from getToterm/setToterm, so this binds as toterm,
	 * not toTerm like its fromTerm partner.
	 */
	private String toterm;
	private String fromBook;
	private String toBook;
	/**
	 * The date bounds are java.util.Date values, held exactly as passed in.
	 */
	private Date fromDate;
	private Date toDate;
	private String fromPeriod;
	private String toPeriod;

	/**
	 * No-argument constructor that JAXB needs to create the object; it leaves every field null.
	 */
	public DTOCollectProductionOrderRequest() {
	}

	public String getFromTerm() {
		return fromTerm;
	}

	public void setFromTerm(String fromTerm) {
		this.fromTerm = fromTerm;
	}

	public String getToterm() {
		return toterm;
	}

	public void setToterm(String toterm) {
		this.toterm = toterm;
	}

	public String getFromBook() {
		return fromBook;
	}

	public void setFromBook(String fromBook) {
		this.fromBook = fromBook;
	}

	public String getToBook() {
		return toBook;
	}

	public void setToBook(String toBook) {
		this.toBook = toBook;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getFromPeriod() {
		return fromPeriod;
	}

	public void setFromPeriod(String fromPeriod) {
		this.fromPeriod = fromPeriod;
	}

	public String getToPeriod() {
		return toPeriod;
	}

	public void setToPeriod(String toPeriod) {
		this.toPeriod = toPeriod;
	}

}
