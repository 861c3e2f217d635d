/*
 * Holds one request document as plain data for transport and XML binding: two line lists, from and
 * to references, a money block, a receipt voucher reference with a separate decimal value, and two
 * status strings. Every accessor only reads or replaces a field. No value here is computed,
 * checked or kept in step with another, so whatever fills the object must keep the fields
 * consistent.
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
public class DTORVRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Both lists start empty rather than null, so callers can add to the list returned by the
	 * getter right away. The getter hands out the live list, not a copy.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsCostLine> costLines = new java.util.ArrayList<>();
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTORVRequestLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData from;
	private com.alrito.contracts.common.dtos.DTOTransactionMoney money;
	/**
	 * These status fields are free-form strings. No set of allowed values is enforced here, so any
	 * text, empty or null, is accepted.
	 */
	private java.lang.String paymentStatus;
	private com.alrito.common.flatobjects.EntityReferenceData receiptVoucher;
	/**
	 * Kept apart from receiptVoucher: nothing here derives this value from the referenced voucher
	 * or checks it against it.
	 */
	private java.math.BigDecimal receiptVouchersValue;
	private com.alrito.common.flatobjects.EntityReferenceData to;
	private java.lang.String userRequestStatus;

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsCostLine> getCostLines() {
		return costLines;
	}

	/**
	 * Replaces the list reference outright, and setDetails behaves the same way. Passing null
	 * makes the getter return null afterwards, and later changes to the passed list show through
	 * this object.
	 */
	public void setCostLines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbsCostLine> costLines) {
		this.costLines = costLines;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTORVRequestLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.accounting.contracts.details.DTORVRequestLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFrom() {
		return from;
	}

	public void setFrom(com.alrito.common.flatobjects.EntityReferenceData from) {
		this.from = from;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOTransactionMoney money) {
		this.money = money;
	}

	public java.lang.String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(java.lang.String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReceiptVoucher() {
		return receiptVoucher;
	}

	public void setReceiptVoucher(com.alrito.common.flatobjects.EntityReferenceData receiptVoucher) {
		this.receiptVoucher = receiptVoucher;
	}

	public java.math.BigDecimal getReceiptVouchersValue() {
		return receiptVouchersValue;
	}

	public void setReceiptVouchersValue(java.math.BigDecimal receiptVouchersValue) {
		this.receiptVouchersValue = receiptVouchersValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTo() {
		return to;
	}

	public void setTo(com.alrito.common.flatobjects.EntityReferenceData to) {
		this.to = to;
	}

	public java.lang.String getUserRequestStatus() {
		return userRequestStatus;
	}

	public void setUserRequestStatus(java.lang.String userRequestStatus) {
		this.userRequestStatus = userRequestStatus;
	}
}
