/*
 * Holds a transfer request for one fixed asset: its current and new custodian, the from and to
 * locations, and the from and to dimension sets. It adds these to DocumentFileDTO as plain fields
 * with no checks, so a request with equal from and to values, or with only one side set, is
 * representable.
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
public class DTOFATransferRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * custodian and newCustodian are independent references. Nothing here requires them to differ,
	 * or requires newCustodian to be set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	/**
	 * Dimensions are carried as whole DTOGenericDimensions objects, unlike locations, which are
	 * entity references.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions fromDimensions;
	/**
	 * fromLocation and toLocation are separate references with no link enforced here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fromLocation;
	private com.alrito.common.flatobjects.EntityReferenceData newCustodian;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions toDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData toLocation;

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getFromDimensions() {
		return fromDimensions;
	}

	/**
	 * Stores the passed object by reference, so later changes to it show in this request.
	 */
	public void setFromDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions fromDimensions) {
		this.fromDimensions = fromDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromLocation() {
		return fromLocation;
	}

	public void setFromLocation(com.alrito.common.flatobjects.EntityReferenceData fromLocation) {
		this.fromLocation = fromLocation;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewCustodian() {
		return newCustodian;
	}

	public void setNewCustodian(com.alrito.common.flatobjects.EntityReferenceData newCustodian) {
		this.newCustodian = newCustodian;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getToDimensions() {
		return toDimensions;
	}

	public void setToDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions toDimensions) {
		this.toDimensions = toDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getToLocation() {
		return toLocation;
	}

	public void setToLocation(com.alrito.common.flatobjects.EntityReferenceData toLocation) {
		this.toLocation = toLocation;
	}
}
