package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOReceiptVoucher extends com.alrito.modules.accounting.contracts.entities.DTORVPVVoucher<com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine> implements java.io.Serializable {
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine> fblines = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine> getFblines() {
		return fblines;
	}

	/** Takes the given list itself, of receipt paper lines or of any paper lines. */
	@SuppressWarnings("unchecked")
	public void setFblines(java.util.List<? extends com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine> fblines) {
		this.fblines = (java.util.List<com.alrito.modules.accounting.contracts.details.DTOAbstractFPDetailLine>) fblines;
	}
}
