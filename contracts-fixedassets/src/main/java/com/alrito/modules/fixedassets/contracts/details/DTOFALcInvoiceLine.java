/*
 * Holds a fixed-asset type reference, a fixed-asset reference and a quantity on a detail line, all
 * nullable.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFALcInvoiceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Held apart from fixedAsset; the two references are not checked against each other here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData faType;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	/**
	 * A BigDecimal with no scale, sign or range enforced, so a zero or negative quantity is stored
	 * as given.
	 */
	private java.math.BigDecimal quantity;

	public com.alrito.common.flatobjects.EntityReferenceData getFaType() {
		return faType;
	}

	public void setFaType(com.alrito.common.flatobjects.EntityReferenceData faType) {
		this.faType = faType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}
}
