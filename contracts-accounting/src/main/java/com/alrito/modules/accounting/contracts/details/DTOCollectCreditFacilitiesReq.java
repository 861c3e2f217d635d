/*
 * Request line of eleven nullable inputs: bank, bank account, setting and supplier references, two
 * Boolean switches, a payment value, a payment document id and three dates. It has no logic. How
 * the switches, the start-date range and the payment value combine is decided by the code that
 * reads the request.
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
public class DTOCollectCreditFacilitiesReq extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData bankAccount;
	/**
	 * Both switches are boxed Booleans, so each can be null as well as true or false. Code that
	 * unboxes one while it is unset throws NullPointerException.
	 */
	private java.lang.Boolean collectPayByOldestThenNewestFacilitiesOnly;
	private java.lang.Boolean collectWithPaymentValue;
	/**
	 * fromStartDate and toStartDate are set independently. Nothing here checks that both are
	 * present or that from comes before to.
	 */
	private java.util.Date fromStartDate;
	/**
	 * A plain String id with no format check; null or empty passes through.
	 */
	private java.lang.String paymentDocId;
	/**
	 * A BigDecimal keeps its scale, so 100 and 100.00 differ under equals but match under
	 * compareTo. Compare payment values with compareTo.
	 */
	private java.math.BigDecimal paymentValue;
	private com.alrito.common.flatobjects.EntityReferenceData setting;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	private java.util.Date toStartDate;
	/**
	 * java.util.Date is mutable and the setter stores the caller's instance, so changing that Date
	 * after the call also changes this request.
	 */
	private java.util.Date valueDate;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(com.alrito.common.flatobjects.EntityReferenceData bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.lang.Boolean getCollectPayByOldestThenNewestFacilitiesOnly() {
		return collectPayByOldestThenNewestFacilitiesOnly;
	}

	public void setCollectPayByOldestThenNewestFacilitiesOnly(java.lang.Boolean collectPayByOldestThenNewestFacilitiesOnly) {
		this.collectPayByOldestThenNewestFacilitiesOnly = collectPayByOldestThenNewestFacilitiesOnly;
	}

	public java.lang.Boolean getCollectWithPaymentValue() {
		return collectWithPaymentValue;
	}

	public void setCollectWithPaymentValue(java.lang.Boolean collectWithPaymentValue) {
		this.collectWithPaymentValue = collectWithPaymentValue;
	}

	public java.util.Date getFromStartDate() {
		return fromStartDate;
	}

	public void setFromStartDate(java.util.Date fromStartDate) {
		this.fromStartDate = fromStartDate;
	}

	public java.lang.String getPaymentDocId() {
		return paymentDocId;
	}

	public void setPaymentDocId(java.lang.String paymentDocId) {
		this.paymentDocId = paymentDocId;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSetting() {
		return setting;
	}

	public void setSetting(com.alrito.common.flatobjects.EntityReferenceData setting) {
		this.setting = setting;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public java.util.Date getToStartDate() {
		return toStartDate;
	}

	public void setToStartDate(java.util.Date toStartDate) {
		this.toStartDate = toStartDate;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
