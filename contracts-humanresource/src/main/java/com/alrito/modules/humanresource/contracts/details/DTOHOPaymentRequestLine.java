/*
 * Pairs an amount with a receivingParty reference on the DTODetailLine base, for XML binding
 * through the accessors and for Java serialization.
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
public class DTOHOPaymentRequestLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * No sign or scale rule; 0 and negative amounts are stored unchanged.
	 */
	private java.math.BigDecimal amount;
	private com.alrito.common.flatobjects.EntityReferenceData receivingParty;

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReceivingParty() {
		return receivingParty;
	}

	/**
	 * Accepts null with no check that an amount is set alongside.
	 */
	public void setReceivingParty(com.alrito.common.flatobjects.EntityReferenceData receivingParty) {
		this.receivingParty = receivingParty;
	}
}
