/*
 * Carries the parameters of one request: a document id, a date range, a range of two entity
 * references and a value date, exposed to XML through its accessors.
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
public class DTOCollectInterestsRequest implements java.io.Serializable {
	private java.lang.String docId;
	/**
	 * The from and to members form two ranges, one of dates and one of references. Neither range
	 * is checked here for order or completeness, so a reversed or half-filled range passes
	 * unchanged to whatever reads it.
	 */
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData fromFixedDeposit;
	private java.util.Date toDate;
	private com.alrito.common.flatobjects.EntityReferenceData toFixedDeposit;
	/**
	 * Stored by reference like the other dates, so changing the passed Date after setting it also
	 * alters the request.
	 */
	private java.util.Date valueDate;

	public java.lang.String getDocId() {
		return docId;
	}

	public void setDocId(java.lang.String docId) {
		this.docId = docId;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromFixedDeposit() {
		return fromFixedDeposit;
	}

	public void setFromFixedDeposit(com.alrito.common.flatobjects.EntityReferenceData fromFixedDeposit) {
		this.fromFixedDeposit = fromFixedDeposit;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToFixedDeposit() {
		return toFixedDeposit;
	}

	public void setToFixedDeposit(com.alrito.common.flatobjects.EntityReferenceData toFixedDeposit) {
		this.toFixedDeposit = toFixedDeposit;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
