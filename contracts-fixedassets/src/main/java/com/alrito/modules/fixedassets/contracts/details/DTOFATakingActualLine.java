/*
 * Holds one taking-actual detail line: the current system value, an open cost, an item code,
 * references to a custodian, a custody and a fixed asset, and a dimensions value object, over the
 * inherited detail-line data. The fields are independent, and no accessor derives one value from
 * another. Any comparison between the system value and the open cost is therefore left to callers.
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
public class DTOFATakingActualLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * currentSystemValue and openCost are separate BigDecimal fields; a null in either means it
	 * was never set, which callers must not read as zero.
	 */
	private java.math.BigDecimal currentSystemValue;
	/**
	 * custodian and custody are two distinct references with their own get/set pairs; setting one
	 * leaves the other unchanged.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData custodian;
	private com.alrito.common.flatobjects.EntityReferenceData custody;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	/**
	 * itemCode is a plain string with no format or length check, so empty and null values are both
	 * stored as given.
	 */
	private java.lang.String itemCode;
	private java.math.BigDecimal openCost;

	public java.math.BigDecimal getCurrentSystemValue() {
		return currentSystemValue;
	}

	public void setCurrentSystemValue(java.math.BigDecimal currentSystemValue) {
		this.currentSystemValue = currentSystemValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(com.alrito.common.flatobjects.EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustody() {
		return custody;
	}

	public void setCustody(com.alrito.common.flatobjects.EntityReferenceData custody) {
		this.custody = custody;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public java.lang.String getItemCode() {
		return itemCode;
	}

	public void setItemCode(java.lang.String itemCode) {
		this.itemCode = itemCode;
	}

	public java.math.BigDecimal getOpenCost() {
		return openCost;
	}

	public void setOpenCost(java.math.BigDecimal openCost) {
		this.openCost = openCost;
	}
}
