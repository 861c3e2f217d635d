/*
 * Extends the inventory-document term config with book and term references for itemReq,
 * mrpPurchOrder, prodOrder and purchOrder, a book for prodOrderReq, two doc-type strings and a
 * list of demand-document date lines. Every reference and string is stored as given and starts
 * null. Only the list has a starting value. The class is abstract, serializable and bound by JAXB
 * through its accessor pairs.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.manufacturing.contracts.details.DTOMRPDemandDocsDateLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMRPDocumentTermConfig extends DTOInvDocTermConfig implements Serializable {

	private EntityReferenceData itemReqBook;

	private EntityReferenceData itemReqTerm;

	private EntityReferenceData mrpPurchOrderBook;

	private EntityReferenceData mrpPurchOrderTerm;

	private EntityReferenceData prodOrderBook;

	/**
	 * prodOrderReqBook is the only book here without a matching term field.
	 */
	private EntityReferenceData prodOrderReqBook;

	private EntityReferenceData prodOrderTerm;

	private EntityReferenceData purchOrderBook;

	private EntityReferenceData purchOrderTerm;
	
	/**
	 * The list starts empty, so a new config returns an empty list rather than null. It becomes
	 * null only if setDemandDocsDateLines is passed null.
	 */
	private List<DTOMRPDemandDocsDateLine> demandDocsDateLines = new ArrayList<DTOMRPDemandDocsDateLine>();


	/**
	 * productionDocType and purchaseDocType are plain strings; nothing here limits them to a fixed
	 * set of values.
	 */
	private String productionDocType;

	private String purchaseDocType;

	public EntityReferenceData getItemReqBook() {
		return itemReqBook;
	}

	public EntityReferenceData getItemReqTerm() {
		return itemReqTerm;
	}

	public EntityReferenceData getMrpPurchOrderBook() {
		return mrpPurchOrderBook;
	}

	public EntityReferenceData getMrpPurchOrderTerm() {
		return mrpPurchOrderTerm;
	}

	public EntityReferenceData getProdOrderBook() {
		return prodOrderBook;
	}

	public EntityReferenceData getProdOrderReqBook() {
		return prodOrderReqBook;
	}

	public EntityReferenceData getProdOrderTerm() {
		return prodOrderTerm;
	}

	public EntityReferenceData getPurchOrderBook() {
		return purchOrderBook;
	}

	public EntityReferenceData getPurchOrderTerm() {
		return purchOrderTerm;
	}

	/**
	 * Returns the live list, not a copy, so lines a caller adds or removes change this config
	 * directly.
	 */
	public List<DTOMRPDemandDocsDateLine> getDemandDocsDateLines() {
		return demandDocsDateLines;
	}

	
	public String getProductionDocType() {
		return productionDocType;
	}

	public String getPurchaseDocType() {
		return purchaseDocType;
	}

	
	/**
	 * Stores the caller's list itself, so later edits to that list change this config, and passing
	 * null replaces the empty default with null.
	 */
	public void setDemandDocsDateLines(List<DTOMRPDemandDocsDateLine> demandDocsDateLines) {
		this.demandDocsDateLines = demandDocsDateLines;
	}
	

	public void setItemReqBook(EntityReferenceData itemReqBook) {
		this.itemReqBook = itemReqBook;
	}

	public void setItemReqTerm(EntityReferenceData itemReqTerm) {
		this.itemReqTerm = itemReqTerm;
	}

	public void setMrpPurchOrderBook(EntityReferenceData mrpPurchOrderBook) {
		this.mrpPurchOrderBook = mrpPurchOrderBook;
	}

	public void setMrpPurchOrderTerm(EntityReferenceData mrpPurchOrderTerm) {
		this.mrpPurchOrderTerm = mrpPurchOrderTerm;
	}

	public void setProdOrderBook(EntityReferenceData prodOrderBook) {
		this.prodOrderBook = prodOrderBook;
	}

	public void setProdOrderReqBook(EntityReferenceData prodOrderReqBook) {
		this.prodOrderReqBook = prodOrderReqBook;
	}

	public void setProdOrderTerm(EntityReferenceData prodOrderTerm) {
		this.prodOrderTerm = prodOrderTerm;
	}

	public void setProductionDocType(String productionDocType) {
		this.productionDocType = productionDocType;
	}

	public void setPurchOrderBook(EntityReferenceData purchOrderBook) {
		this.purchOrderBook = purchOrderBook;
	}

	public void setPurchOrderTerm(EntityReferenceData purchOrderTerm) {
		this.purchOrderTerm = purchOrderTerm;
	}

	public void setPurchaseDocType(String purchaseDocType) {
		this.purchaseDocType = purchaseDocType;
	}

}
