/*
 * Holds a fixed asset master-file record: its asset type, custodian and location references,
 * subsidiary account owners, a calculated value line, component lines and custodian lines. It also
 * declares HasDTODimensionsRef alongside Serializable. Data moves only through the getter and
 * setter pairs, which JAXB uses, and nothing is computed here.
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
public class DTOFixedAsset extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable, com.alrito.common.HasDTODimensionsRef {
	/**
	 * A single DTOFATakingActualLine object, not a list. It is null until set and stored as given.
	 */
	private com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine assetCalculatedValue;
	/**
	 * Unlike lines, this starts as null, so callers must null-check getAssetComponents before
	 * iterating or adding to it.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFixedAssetComponentLine> assetComponents;
	private java.math.BigDecimal countable;
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	private com.alrito.common.flatobjects.EntityReferenceData faType;
	/**
	 * Starts as an empty ArrayList, and its elements are typed by the IDTOCustodianLine interface,
	 * not by a concrete class.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.IDTOCustodianLine> lines = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData location;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;

	public com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine getAssetCalculatedValue() {
		return assetCalculatedValue;
	}

	public void setAssetCalculatedValue(com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine assetCalculatedValue) {
		this.assetCalculatedValue = assetCalculatedValue;
	}

	/**
	 * Returns null until setAssetComponents has been called with a list.
	 */
	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFixedAssetComponentLine> getAssetComponents() {
		return assetComponents;
	}

	public void setAssetComponents(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFixedAssetComponentLine> assetComponents) {
		this.assetComponents = assetComponents;
	}

	public java.math.BigDecimal getCountable() {
		return countable;
	}

	public void setCountable(java.math.BigDecimal countable) {
		this.countable = countable;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFaType() {
		return faType;
	}

	public void setFaType(com.alrito.common.flatobjects.EntityReferenceData faType) {
		this.faType = faType;
	}

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.IDTOCustodianLine> getLines() {
		return lines;
	}

	/**
	 * Keeps the caller's list object, so edits to it afterwards change this asset.
	 */
	public void setLines(java.util.List<com.alrito.modules.fixedassets.contracts.details.IDTOCustodianLine> lines) {
		this.lines = lines;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(com.alrito.common.flatobjects.EntityReferenceData location) {
		this.location = location;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}
