/*
 * Models an MRP document built on DTOAbstractDemand. It holds the document lines, planned
 * production and purchase lines, required lines, an analysis list, links to a previous MRP
 * document and to an available quantity source, and string settings for periods and document
 * types. Each of the five lists and seven scalar fields is read and written only through its own
 * getter/setter pair, which JAXB binds as an XML property. Nothing here keeps the lists consistent
 * with each other or with the settings; that is left to the code that fills them.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPDocumentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPPlProductionLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPPlPurchasesLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPRequiredLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPRequirementsAnalysis;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDocument extends DTOAbstractDemand implements Serializable {

	// All five lists start empty, so a new document exposes no null list until a setter stores
	// null.
	public GeneratedDTOMRPDocument() {
		lines = new ArrayList<>();
		plannedProductionLines = new ArrayList<>();
		plannedPurchaseLines = new ArrayList<>();
		requiredLines = new ArrayList<>();
		analysis = new ArrayList<>();
	}		
	
	// Both references start null, and this class never fills them in itself.
	private EntityReferenceData availableQtySource;
	private EntityReferenceData previousMRPDocument;
	private List<DTOMRPDocumentLine> lines;
	private List<DTOMRPPlProductionLine> plannedProductionLines;
	private List<DTOMRPPlPurchasesLine> plannedPurchaseLines;
	private List<DTOMRPRequiredLine> requiredLines;
	private List<DTOMRPRequirementsAnalysis> analysis;
	// These five settings are free strings, with no check against allowed values in this class.
	private String aggregationPeriodType;
	private String periodsCalcMethod;
	private String productionDocType;
	private String purchaseDocType;
	private String reqQtyMethodType;
	
	public EntityReferenceData getAvailableQtySource() {
		return this.availableQtySource;
	}
	public EntityReferenceData getPreviousMRPDocument() {
		return this.previousMRPDocument;
	}
	public List<DTOMRPDocumentLine> getLines() {
		return this.lines;
	}
	// The list getters return the stored lists themselves, so adding planned lines through them
	// changes this document without any setter call.
	public List<DTOMRPPlProductionLine> getPlannedProductionLines() {
		return this.plannedProductionLines;
	}
	public List<DTOMRPPlPurchasesLine> getPlannedPurchaseLines() {
		return this.plannedPurchaseLines;
	}
	public List<DTOMRPRequiredLine> getRequiredLines() {
		return this.requiredLines;
	}
	// Follows the same rule: it returns the live list, or null after setAnalysis(null).
	public List<DTOMRPRequirementsAnalysis> getAnalysis() {
		return this.analysis;
	}
	public String getAggregationPeriodType() {
		return this.aggregationPeriodType;
	}
	public String getPeriodsCalcMethod() {
		return this.periodsCalcMethod;
	}
	public String getProductionDocType() {
		return this.productionDocType;
	}
	public String getPurchaseDocType() {
		return this.purchaseDocType;
	}
	public String getReqQtyMethodType() {
		return this.reqQtyMethodType;
	}
	public void setAggregationPeriodType(String val) {
		this.aggregationPeriodType = val;
	}
	public void setAnalysis(List<DTOMRPRequirementsAnalysis> val) {
		this.analysis = val;
	}
	public void setAvailableQtySource(EntityReferenceData val) {
		this.availableQtySource = val;
	}
	public void setLines(List<DTOMRPDocumentLine> val) {
		this.lines = val;
	}
	public void setPeriodsCalcMethod(String val) {
		this.periodsCalcMethod = val;
	}
	public void setPlannedProductionLines(List<DTOMRPPlProductionLine> val) {
		this.plannedProductionLines = val;
	}
	public void setPlannedPurchaseLines(List<DTOMRPPlPurchasesLine> val) {
		this.plannedPurchaseLines = val;
	}
	public void setPreviousMRPDocument(EntityReferenceData val) {
		this.previousMRPDocument = val;
	}
	public void setProductionDocType(String val) {
		this.productionDocType = val;
	}
	public void setPurchaseDocType(String val) {
		this.purchaseDocType = val;
	}
	public void setReqQtyMethodType(String val) {
		this.reqQtyMethodType = val;
	}
	public void setRequiredLines(List<DTOMRPRequiredLine> val) {
		this.requiredLines = val;
	}
}
