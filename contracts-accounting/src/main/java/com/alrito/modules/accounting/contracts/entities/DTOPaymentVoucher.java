/*
 * Specializes the receipt and payment voucher to DTOPaymentDetailLine lines and adds its own list
 * of financial paper lines.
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
public class DTOPaymentVoucher extends com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher<com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine> implements java.io.Serializable {
	/**
	 * A separate list from the inherited fBLines reached through getFBLines; the two names differ
	 * only in case, and adding to one leaves the other unchanged.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine> fblines = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine> getFblines() {
		return fblines;
	}

	public void setFblines(java.util.List<com.alrito.modules.accounting.contracts.details.DTOPaymentFPDetailLine> fblines) {
		this.fblines = fblines;
	}
}
