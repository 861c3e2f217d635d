/*
 * Abstract document DTO for an aggregated order. It holds eight from/to pairs of bounds (a date
 * and seven entity references), three Boolean switches, a cost reallocation string and four lists
 * of lines. The pairs are plain fields, so a range is whatever both ends were set to, and nothing
 * here relates one end to the other. The four lists start empty and are exposed by reference, so
 * each can be filled in place or replaced through its own setter. Every setter touches only its
 * own field.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderFinalRawMaterialLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderManufacturedItemLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAggProductionOrderRequiredQtyLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAggregatedProductionOrder extends DocumentFileDTO implements Serializable {

	/**
	 * These are the start bounds. Each is independent of its matching to-field below, and a null
	 * start is stored as null; this class gives null no meaning of its own.
	 */
	private Date fromDate;
	private EntityReferenceData fromItem;
	private EntityReferenceData fromBranch;
	private EntityReferenceData fromDepartment;
	private EntityReferenceData fromSector;
	private EntityReferenceData fromLegalEntity;
	private EntityReferenceData fromProductionOrderRequest;
	private EntityReferenceData fromAnalysisSet;
	/**
	 * These are the end bounds, one for each start bound above and in the same order: toDate pairs
	 * with fromDate, toItem with fromItem, and so on through toAnalysisSet with fromAnalysisSet.
	 */
	private Date toDate;
	private EntityReferenceData toItem;
	private EntityReferenceData toBranch;
	private EntityReferenceData toDepartment;
	private EntityReferenceData toSector;
	private EntityReferenceData toLegalEntity;
	private EntityReferenceData toProductionOrderRequest;
	private EntityReferenceData toAnalysisSet;
	/**
	 * The three Boolean wrappers are each null until set. startProdOrder and cancelStartProdOrder
	 * are stored independently, and this class does not make one clear the other.
	 */
	private Boolean startProdOrder;
	private Boolean cancelStartProdOrder;
	private Boolean mergingSimilarLines;
	/**
	 * Free text with no check against a set of allowed values here; any string, whether empty or
	 * null, is stored.
	 */
	private String costReallocation;
	/**
	 * The four line lists have different types and each is preset empty. A new object yields four
	 * empty lists, and setting one of them to null leaves the other three as they were.
	 */
	private List<DTOAggProductionOrderLine> details = new ArrayList<DTOAggProductionOrderLine>();
	private List<DTOAggProductionOrderManufacturedItemLine> manufacturedMaterials = new ArrayList<DTOAggProductionOrderManufacturedItemLine>();
	private List<DTOAggProductionOrderRequiredQtyLine> requiredQuantities = new ArrayList<DTOAggProductionOrderRequiredQtyLine>();
	private List<DTOAggProductionOrderFinalRawMaterialLine> finalRawMaterialLines = new ArrayList<DTOAggProductionOrderFinalRawMaterialLine>();

	public GeneratedDTOAggregatedProductionOrder() {
		super();
	}

	/**
	 * Returns null, not false, when the value has never been set.
	 */
	public Boolean getCancelStartProdOrder() {
		return cancelStartProdOrder;
	}

	public Boolean getMergingSimilarLines() {
		return mergingSimilarLines;
	}

	public Boolean getStartProdOrder() {
		return startProdOrder;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getFromAnalysisSet() {
		return fromAnalysisSet;
	}

	public EntityReferenceData getFromBranch() {
		return fromBranch;
	}

	public EntityReferenceData getFromDepartment() {
		return fromDepartment;
	}

	public EntityReferenceData getFromItem() {
		return fromItem;
	}

	public EntityReferenceData getFromLegalEntity() {
		return fromLegalEntity;
	}

	public EntityReferenceData getFromProductionOrderRequest() {
		return fromProductionOrderRequest;
	}

	public EntityReferenceData getFromSector() {
		return fromSector;
	}

	public EntityReferenceData getToAnalysisSet() {
		return toAnalysisSet;
	}

	public EntityReferenceData getToBranch() {
		return toBranch;
	}

	public EntityReferenceData getToDepartment() {
		return toDepartment;
	}

	public EntityReferenceData getToItem() {
		return toItem;
	}

	public EntityReferenceData getToLegalEntity() {
		return toLegalEntity;
	}

	public EntityReferenceData getToProductionOrderRequest() {
		return toProductionOrderRequest;
	}

	public EntityReferenceData getToSector() {
		return toSector;
	}

	/**
	 * Returns the live list, so items added to it belong to this DTO at once, with no setter call
	 * needed.
	 */
	public List<DTOAggProductionOrderFinalRawMaterialLine> getFinalRawMaterialLines() {
		return finalRawMaterialLines;
	}

	public List<DTOAggProductionOrderLine> getDetails() {
		return details;
	}

	public List<DTOAggProductionOrderManufacturedItemLine> getManufacturedMaterials() {
		return manufacturedMaterials;
	}

	public List<DTOAggProductionOrderRequiredQtyLine> getRequiredQuantities() {
		return requiredQuantities;
	}

	public String getCostReallocation() {
		return costReallocation;
	}

	public void setCancelStartProdOrder(Boolean cancelStartProdOrder) {
		this.cancelStartProdOrder = cancelStartProdOrder;
	}

	/**
	 * Stores the string exactly as given, with no trimming or case change.
	 */
	public void setCostReallocation(String costReallocation) {
		this.costReallocation = costReallocation;
	}

	/**
	 * Stores the given list itself, so the caller's later edits show here. Passing null makes
	 * getDetails return null.
	 */
	public void setDetails(List<DTOAggProductionOrderLine> details) {
		this.details = details;
	}

	public void setFinalRawMaterialLines(List<DTOAggProductionOrderFinalRawMaterialLine> finalRawMaterialLines) {
		this.finalRawMaterialLines = finalRawMaterialLines;
	}

	public void setFromAnalysisSet(EntityReferenceData fromAnalysisSet) {
		this.fromAnalysisSet = fromAnalysisSet;
	}

	public void setFromBranch(EntityReferenceData fromBranch) {
		this.fromBranch = fromBranch;
	}

	/**
	 * Only this bound changes; toDate keeps its earlier value even if it now lies before the new
	 * start.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromDepartment(EntityReferenceData fromDepartment) {
		this.fromDepartment = fromDepartment;
	}

	public void setFromItem(EntityReferenceData fromItem) {
		this.fromItem = fromItem;
	}

	public void setFromLegalEntity(EntityReferenceData fromLegalEntity) {
		this.fromLegalEntity = fromLegalEntity;
	}

	public void setFromProductionOrderRequest(EntityReferenceData fromProductionOrderRequest) {
		this.fromProductionOrderRequest = fromProductionOrderRequest;
	}

	public void setFromSector(EntityReferenceData fromSector) {
		this.fromSector = fromSector;
	}

	public void setManufacturedMaterials(List<DTOAggProductionOrderManufacturedItemLine> manufacturedMaterials) {
		this.manufacturedMaterials = manufacturedMaterials;
	}

	/**
	 * Sets the flag only; this call does not merge or change any lines.
	 */
	public void setMergingSimilarLines(Boolean mergingSimilarLines) {
		this.mergingSimilarLines = mergingSimilarLines;
	}

	public void setRequiredQuantities(List<DTOAggProductionOrderRequiredQtyLine> requiredQuantities) {
		this.requiredQuantities = requiredQuantities;
	}

	/**
	 * Only records the value. This call does not start any order, and cancelStartProdOrder is left
	 * as it was.
	 */
	public void setStartProdOrder(Boolean startProdOrder) {
		this.startProdOrder = startProdOrder;
	}

	public void setToAnalysisSet(EntityReferenceData toAnalysisSet) {
		this.toAnalysisSet = toAnalysisSet;
	}

	public void setToBranch(EntityReferenceData toBranch) {
		this.toBranch = toBranch;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToDepartment(EntityReferenceData toDepartment) {
		this.toDepartment = toDepartment;
	}

	public void setToItem(EntityReferenceData toItem) {
		this.toItem = toItem;
	}

	public void setToLegalEntity(EntityReferenceData toLegalEntity) {
		this.toLegalEntity = toLegalEntity;
	}

	public void setToProductionOrderRequest(EntityReferenceData toProductionOrderRequest) {
		this.toProductionOrderRequest = toProductionOrderRequest;
	}

	public void setToSector(EntityReferenceData toSector) {
		this.toSector = toSector;
	}

}
