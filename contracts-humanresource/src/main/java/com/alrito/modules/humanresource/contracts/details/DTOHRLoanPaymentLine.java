/*
 * Records one loan payment row on the DTODetailLine base with a code, a payment date, a
 * paymentValue and a paidAmount, bound to XML through its accessor pairs.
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
public class DTOHRLoanPaymentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Plain text, unchecked for format or uniqueness.
	 */
	private java.lang.String code;
	/**
	 * Not compared with paymentValue; paidAmount 30 against paymentValue 50 is stored without any
	 * balance being derived.
	 */
	private java.math.BigDecimal paidAmount;
	private java.util.Date paymentDate;
	private java.math.BigDecimal paymentValue;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public java.util.Date getPaymentDate() {
		return paymentDate;
	}

	/**
	 * Keeps the caller's Date object itself rather than a copy.
	 */
	public void setPaymentDate(java.util.Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}
}
