/*
 * Carries a BOM record as a JAXB-bindable bean: decimal and flag settings, a dimensions value, an
 * attachment, a raw quantity, four EntityReferenceData references, an issue type and two line
 * lists for co-products and material lines. Every field is reached only through its getter/setter
 * pair, which is what PROPERTY access binds to XML. No method validates, copies or derives
 * anything, so the bean returns exactly what its caller last set. The class is abstract and adds
 * these fields to what MasterFileDTO already carries.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * An abstract class cannot be instantiated, so creating or unmarshalling one of these always goes
 * through a concrete subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOBOM extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {

	/**
	 * BigDecimal keeps the quantity exact in decimal, so a value such as 0.1 is not rounded as a
	 * double would be; null until set.
	 */
	private BigDecimal batchQty;
	private BigDecimal finishedProductDensity;
	/**
	 * Boolean wrappers here and on mrp allow null, so an unset flag differs from false; unboxing
	 * getDefaultBom() or getMrp() into a boolean throws NullPointerException when it was never
	 * set.
	 */
	private Boolean defaultBom;
	private Boolean mrp;
	private com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity quantity;
	/**
	 * Held as a mutable java.util.Date; the getter hands out this same instance, so a caller that
	 * changes it changes the bean.
	 */
	private java.util.Date defaultOperationDuration;
	/**
	 * The four EntityReferenceData references start null and are set independently; nothing
	 * requires any of them to be present.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData invItem;
	private com.alrito.common.flatobjects.EntityReferenceData itemClassifier;
	private com.alrito.common.flatobjects.EntityReferenceData materialClassification;
	private com.alrito.common.flatobjects.EntityReferenceData routing;
	/**
	 * Starts as an empty ArrayList, so a new bean returns an empty list rather than null;
	 * setCoProducts(null) undoes that.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMCoProductLine> coProducts = new ArrayList<>();
	/**
	 * Same default as coProducts: empty, not null, until setDetails replaces it.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine> details = new ArrayList<>();
	/**
	 * A plain String; no method checks it against allowed values.
	 */
	private String issueType;

	/**
	 * Getter
	 */
	public BigDecimal getBatchQty() {
		return batchQty;
	}

	/**
	 * Getter
	 */
	public BigDecimal getFinishedProductDensity() {
		return finishedProductDensity;
	}

	/**
	 * Getter
	 */
	public Boolean getDefaultBom() {
		return defaultBom;
	}

	/**
	 * Getter
	 */
	public Boolean getMrp() {
		return mrp;
	}

	/**
	 * Getter
	 */
	public com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	/**
	 * Getter
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	/**
	 * Getter
	 */
	public com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity getQuantity() {
		return quantity;
	}

	/**
	 * Getter
	 */
	public java.util.Date getDefaultOperationDuration() {
		return defaultOperationDuration;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getInvItem() {
		return invItem;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getItemClassifier() {
		return itemClassifier;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getMaterialClassification() {
		return materialClassification;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getRouting() {
		return routing;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMCoProductLine> getCoProducts() {
		// Returns the live list, not a copy, so adding or removing a line through it changes the
		// bean.
		return coProducts;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine> getDetails() {
		return details;
	}

	/**
	 * Getter
	 */
	public String getIssueType() {
		return issueType;
	}

	/**
	 * Setter
	 */
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}
	/**
	 * Setter
	 */
	public void setBatchQty(BigDecimal batchQty) {
		this.batchQty = batchQty;
	}
	/**
	 * Setter
	 */
	public void setCoProducts(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMCoProductLine> coProducts) {
		// Keeps the caller's list itself; the caller's later edits show up here, and null replaces
		// the empty default.
		this.coProducts = coProducts;
	}
	/**
	 * Setter
	 */
	public void setDefaultBom(Boolean defaultBom) {
		this.defaultBom = defaultBom;
	}
	/**
	 * Setter
	 */
	public void setDefaultOperationDuration(java.util.Date defaultOperationDuration) {
		// Stores the caller's Date instance, so mutating that Date afterwards also changes this
		// value.
		this.defaultOperationDuration = defaultOperationDuration;
	}
	/**
	 * Setter
	 */
	public void setDetails(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOBOMMaterialLine> details) {
		// Stores the given list by reference; passing null leaves getDetails() returning null.
		this.details = details;
	}
	/**
	 * Setter
	 */
	public void setFinishedProductDensity(BigDecimal finishedProductDensity) {
		this.finishedProductDensity = finishedProductDensity;
	}
	/**
	 * Setter
	 */
	public void setInvItem(com.alrito.common.flatobjects.EntityReferenceData invItem) {
		this.invItem = invItem;
	}
	/**
	 * Setter
	 */
	public void setIssueType(String issueType) {
		this.issueType = issueType;
	}
	/**
	 * Setter
	 */
	public void setItemClassifier(com.alrito.common.flatobjects.EntityReferenceData itemClassifier) {
		this.itemClassifier = itemClassifier;
	}
	/**
	 * Setter
	 */
	public void setMaterialClassification(com.alrito.common.flatobjects.EntityReferenceData materialClassification) {
		this.materialClassification = materialClassification;
	}
	/**
	 * Setter
	 */
	public void setMrp(Boolean mrp) {
		this.mrp = mrp;
	}
	/**
	 * Setter
	 */
	public void setQuantity(com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity quantity) {
		this.quantity = quantity;
	}
	/**
	 * Setter
	 */
	public void setRouting(com.alrito.common.flatobjects.EntityReferenceData routing) {
		this.routing = routing;
	}
	/**
	 * Setter
	 */
	public void setSpecificDimensions(com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
