/*
 * Document DTO for a payment request, made of DTOHOPaymentRequestLine details and one DTOMoney
 * amount.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOPaymentRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Starts as an empty, mutable list. The getter returns it directly, so lines can be appended
	 * without calling setDetails.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine> details = new java.util.ArrayList<>();
	/**
	 * Held apart from the lines. Nothing here sums the details into it, so the caller keeps the
	 * two in step.
	 */
	private com.alrito.contracts.common.dtos.DTOMoney money;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHOPaymentRequestLine> details) {
		this.details = details;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getMoney() {
		return money;
	}

	public void setMoney(com.alrito.contracts.common.dtos.DTOMoney money) {
		this.money = money;
	}
}
