/*
 * Extends the shift line with a payment method, given both as a plain string and as an entity
 * reference, and with a system amount; JAXB binds all three through their accessors.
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
public class DTOCSHCloseShiftLine extends com.alrito.modules.accounting.contracts.details.DTOCSHAbsShiftLine implements java.io.Serializable {
	/**
	 * paymentMethod and paymentMethodType are stored independently. Nothing here keeps the string
	 * in step with the reference, so a caller that reads both must set both.
	 */
	private java.lang.String paymentMethod;
	private com.alrito.common.flatobjects.EntityReferenceData paymentMethodType;
	/**
	 * Held as a DTOTransactionMoney and null until set. The setter stores the caller's object as
	 * given.
	 */
	private com.alrito.contracts.common.dtos.DTOTransactionMoney systemAmount;

	public java.lang.String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(java.lang.String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentMethodType() {
		return paymentMethodType;
	}

	public void setPaymentMethodType(com.alrito.common.flatobjects.EntityReferenceData paymentMethodType) {
		this.paymentMethodType = paymentMethodType;
	}

	public com.alrito.contracts.common.dtos.DTOTransactionMoney getSystemAmount() {
		return systemAmount;
	}

	public void setSystemAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney systemAmount) {
		this.systemAmount = systemAmount;
	}
}
