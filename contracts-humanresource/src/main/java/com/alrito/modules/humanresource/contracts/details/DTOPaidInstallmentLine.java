package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPaidInstallmentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.math.BigDecimal paymentValue;

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}
}
