/*
 * Purchase-order document holding order lines plus references to an employee, a location and a
 * supplier and a shipping address, over the inherited document data. The details list starts
 * empty, not null, and fetchDetails reads it through getDetails.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractFAPurchaseOrder extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Initialised to an empty ArrayList, so a new order returns an empty list, and lines can be
	 * added through getDetails; setDetails replaces the whole list with the one passed, null
	 * included.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData location;
	/**
	 * The shipping address is a DTOAddress object rather than an entity reference, and it is
	 * stored as given.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress shippingAddress;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(com.alrito.common.flatobjects.EntityReferenceData location) {
		this.location = location;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(com.alrito.contracts.common.dtos.DTOAddress shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	/**
	 * Delegates to getDetails, so it returns the same live list or an override's result; it has no
	 * get prefix and no matching setter, so JAXB does not bind it as a separate property.
	 */
	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine> fetchDetails() {
		return getDetails();
	}
}
