/*
 * Carries a receipt-document detail line as three entity references, asset, custodian and
 * location, added to the inherited detail-line data. All three fields start null and stay null
 * until their setters run, so code reading a fresh or partly filled line must allow for any of
 * them to be missing.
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
public class DTOFAReceiptDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData asset;
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	private com.alrito.common.flatobjects.EntityReferenceData location;

	public com.alrito.common.flatobjects.EntityReferenceData getAsset() {
		return asset;
	}

	/**
	 * Stores the argument as given; passing null clears the asset, and no other field is touched.
	 */
	public void setAsset(com.alrito.common.flatobjects.EntityReferenceData asset) {
		this.asset = asset;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(com.alrito.common.flatobjects.EntityReferenceData location) {
		this.location = location;
	}
}
