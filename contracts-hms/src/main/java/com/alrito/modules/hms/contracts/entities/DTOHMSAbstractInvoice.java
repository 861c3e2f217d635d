/*
 * Holds the header of an invoice-style document: subsidiary and warehouse references plus a list
 * of supply chain document lines. The lines list starts empty rather than null, and the getter
 * returns the stored list itself, so callers can append lines to it directly;
 * fetchSupplyChainDetails returns that same list.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSAbstractInvoice extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	/**
	 * Starts as an empty ArrayList, so a new instance returns a non-null list here.
	 * setSupplyChainDetails stores whatever it is given, including null, and replaces the list
	 * that earlier getter calls handed out.
	 */
	private java.util.List<com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine> supplyChainDetails = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData warehouse;

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public java.util.List<com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine> getSupplyChainDetails() {
		return supplyChainDetails;
	}

	public void setSupplyChainDetails(java.util.List<com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine> supplyChainDetails) {
		this.supplyChainDetails = supplyChainDetails;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(com.alrito.common.flatobjects.EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public java.util.List<com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine> fetchSupplyChainDetails() {
		return getSupplyChainDetails();
	}
}
