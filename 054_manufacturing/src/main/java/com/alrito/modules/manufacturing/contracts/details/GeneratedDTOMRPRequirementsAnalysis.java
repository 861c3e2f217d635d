/*
 * Holds one MRP requirements-analysis line: the item, its dimensions, routing and BOM references,
 * the required, available, remaining and net quantities, batch figures, dates, and links to a
 * parent line and a master row. It is a plain property bag, with getters returning fields
 * unchanged and setters overwriting them without validation or derivation. JAXB binds each value
 * through its accessor pair because property access is declared. The class is abstract, so only
 * subclasses are instantiated.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class is abstract, a concrete subclass must exist for JAXB to unmarshal this root
 * element. Renaming an accessor renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPRequirementsAnalysis extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * No field has an initialiser, so every property reads as null until it is set.
	 */
	private DTORawQuantity requiredQty;
	private BigDecimal totalRequired;
	private EntityReferenceData invItem;
	private EntityReferenceData routing;
	private EntityReferenceData bom;
	private BigDecimal available;
	private DTOItemSpecificDimensions dimensions;
	private BigDecimal remaining;
	private BigDecimal batchSize;
	private BigDecimal netRequired;
	private Date requiredOn;
	private Date orderOn;
	private String remarks;
	/**
	 * parentAnalysisLineId and masterRowId are plain Strings. Nothing here checks that they name
	 * an existing line, or that a line does not name itself.
	 */
	private String parentAnalysisLineId;
	private Integer batchesCount;
	/**
	 * editedNetRequired, editedBatchesCount and netRequiredAfterEdit are stored separately from
	 * netRequired and batchesCount. Changing one never updates another here.
	 */
	private BigDecimal editedNetRequired;
	private Integer editedBatchesCount;
	private BigDecimal potentialAvailable;
	private BigDecimal safetyStock;
	private BigDecimal netRequiredAfterEdit;
	private String masterRowId;

	public BigDecimal getAvailable() {
		return available;
	}

	public BigDecimal getBatchSize() {
		return batchSize;
	}

	public BigDecimal getEditedNetRequired() {
		return editedNetRequired;
	}

	public BigDecimal getNetRequired() {
		return netRequired;
	}

	public BigDecimal getNetRequiredAfterEdit() {
		return netRequiredAfterEdit;
	}

	public BigDecimal getPotentialAvailable() {
		return potentialAvailable;
	}

	public BigDecimal getRemaining() {
		return remaining;
	}

	public BigDecimal getSafetyStock() {
		return safetyStock;
	}

	public BigDecimal getTotalRequired() {
		return totalRequired;
	}

	public DTOItemSpecificDimensions getDimensions() {
		return dimensions;
	}

	public DTORawQuantity getRequiredQty() {
		return requiredQty;
	}

	/**
	 * The stored Date instance is returned directly, so changes made to it by a caller show up in
	 * this line.
	 */
	public Date getOrderOn() {
		return orderOn;
	}

	public Date getRequiredOn() {
		return requiredOn;
	}

	public EntityReferenceData getBom() {
		return bom;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getRouting() {
		return routing;
	}

	public Integer getBatchesCount() {
		return batchesCount;
	}

	public Integer getEditedBatchesCount() {
		return editedBatchesCount;
	}

	public String getMasterRowId() {
		return masterRowId;
	}

	public String getParentAnalysisLineId() {
		return parentAnalysisLineId;
	}

	public String getRemarks() {
		return remarks;
	}

	/**
	 * Setters do no range check, so negative, zero or null quantities are stored as given.
	 */
	public void setAvailable(BigDecimal available) {
		this.available = available;
	}

	public void setBatchSize(BigDecimal batchSize) {
		this.batchSize = batchSize;
	}

	public void setBatchesCount(Integer batchesCount) {
		this.batchesCount = batchesCount;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public void setDimensions(DTOItemSpecificDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setEditedBatchesCount(Integer editedBatchesCount) {
		this.editedBatchesCount = editedBatchesCount;
	}

	public void setEditedNetRequired(BigDecimal editedNetRequired) {
		this.editedNetRequired = editedNetRequired;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setMasterRowId(String masterRowId) {
		this.masterRowId = masterRowId;
	}

	public void setNetRequired(BigDecimal netRequired) {
		this.netRequired = netRequired;
	}

	public void setNetRequiredAfterEdit(BigDecimal netRequiredAfterEdit) {
		this.netRequiredAfterEdit = netRequiredAfterEdit;
	}

	public void setOrderOn(Date orderOn) {
		this.orderOn = orderOn;
	}

	public void setParentAnalysisLineId(String parentAnalysisLineId) {
		this.parentAnalysisLineId = parentAnalysisLineId;
	}

	public void setPotentialAvailable(BigDecimal potentialAvailable) {
		this.potentialAvailable = potentialAvailable;
	}

	public void setRemaining(BigDecimal remaining) {
		this.remaining = remaining;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setRequiredOn(Date requiredOn) {
		this.requiredOn = requiredOn;
	}

	public void setRequiredQty(DTORawQuantity requiredQty) {
		this.requiredQty = requiredQty;
	}

	public void setRouting(EntityReferenceData routing) {
		this.routing = routing;
	}

	public void setSafetyStock(BigDecimal safetyStock) {
		this.safetyStock = safetyStock;
	}

	public void setTotalRequired(BigDecimal totalRequired) {
		this.totalRequired = totalRequired;
	}
}
