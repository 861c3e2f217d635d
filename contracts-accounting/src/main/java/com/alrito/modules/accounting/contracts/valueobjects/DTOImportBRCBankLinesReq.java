/*
 * Packs a request to import bank lines: a bank name, an entity type string, from and to dates, and
 * the raw lines as DTOBRCStringLine objects. Nothing here checks that the dates are set or in
 * order.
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
public class DTOImportBRCBankLinesReq implements java.io.Serializable {
	private java.lang.String bankName;
	/**
	 * Starts as an empty ArrayList, so a new request yields an empty list rather than null. The
	 * getter hands out the live list, so callers can add lines to it directly. setBankStringLines
	 * replaces the list and also accepts null.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.valueobjects.DTOBRCStringLine> bankStringLines = new java.util.ArrayList<>();
	private java.lang.String entityType;
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public java.lang.String getBankName() {
		return bankName;
	}

	public void setBankName(java.lang.String bankName) {
		this.bankName = bankName;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.valueobjects.DTOBRCStringLine> getBankStringLines() {
		return bankStringLines;
	}

	public void setBankStringLines(java.util.List<com.alrito.modules.accounting.contracts.valueobjects.DTOBRCStringLine> bankStringLines) {
		this.bankStringLines = bankStringLines;
	}

	public java.lang.String getEntityType() {
		return entityType;
	}

	public void setEntityType(java.lang.String entityType) {
		this.entityType = entityType;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
