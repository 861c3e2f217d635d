/*
 * Adds receipt detail lines and a supplier reference to what DTOSIAbsPurchaseDoc declares, each
 * exposed as a getter and setter pair that JAXB binds under PROPERTY access.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public abstract class GeneratedDTOSIReceipt extends DTOSIAbsPurchaseDoc
		implements java.io.Serializable {

	/**
	 * Starts as an empty list; setDetails swaps in the caller's list by reference, null included.
	 */
	private java.util.List<DTOSIReceiptLine> details = new java.util.ArrayList<>();


	public java.util.List<DTOSIReceiptLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<DTOSIReceiptLine> details) {
		this.details = details;
	}

	/**
	 * Unlike the list, supplier starts null until setSupplier is called.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
