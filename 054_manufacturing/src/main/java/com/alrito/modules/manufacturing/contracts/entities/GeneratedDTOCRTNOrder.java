/*
 * Holds an order document as a plain transfer object: a planning flag, an invoice money value, two
 * large-data attachments, five entity references, a ledger request id and two line lists, added to
 * the fields inherited from DTOBasicSCDocument. Each field is reached only through its own getter
 * and setter pair. The class is abstract, so any instance comes from a subclass, and it is
 * Serializable, so its field values also take part in Java serialization.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNOrder extends com.alrito.modules.supplychain.contracts.entities.DTOBasicSCDocument implements java.io.Serializable {

	/**
	 * The Boolean wrapper lets null mean not set, distinct from false, so callers that unbox it
	 * must check for null first.
	 */
	private Boolean fullyPlanned;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;
	/**
	 * attachment1 and attachment are separate slots of the same type, and each is read and written
	 * only through its own accessor pair.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	private com.alrito.common.flatobjects.EntityReferenceData usedInDocument;
	/**
	 * Starts as an empty list, so a new object returns a non-null list from getDetails, although
	 * setDetails can still replace it with null.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine> details = new ArrayList<>();
	/**
	 * Initialised the same way as details, so manufacturingDetails is also empty rather than null
	 * until a setter replaces it.
	 */
	private java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderManufacturingLine> manufacturingDetails = new ArrayList<>();
	private String ledgerTransReqId;

	/**
	 * Getter
	 */
	public Boolean getFullyPlanned() {
		return fullyPlanned;
	}

	/**
	 * Getter
	 */
	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		return money;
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
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return salesMan;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Getter
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getUsedInDocument() {
		return usedInDocument;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine> getDetails() {
		// Returns the held list itself, so adding or removing through the result changes this
		// order's lines directly.
		return details;
	}

	/**
	 * Getter
	 */
	public java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderManufacturingLine> getManufacturingDetails() {
		return manufacturingDetails;
	}

	/**
	 * Getter
	 */
	public String getLedgerTransReqId() {
		return ledgerTransReqId;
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
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	/**
	 * Setter
	 */
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}
	/**
	 * Setter
	 */
	public void setDetails(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderLine> details) {
		// Stores the given reference without copying it, so later changes to the caller's list
		// also show up here.
		this.details = details;
	}
	/**
	 * Setter
	 */
	public void setFullyPlanned(Boolean fullyPlanned) {
		this.fullyPlanned = fullyPlanned;
	}
	/**
	 * Setter
	 */
	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}
	/**
	 * Setter
	 */
	public void setManufacturingDetails(java.util.List<com.alrito.modules.manufacturing.contracts.details.DTOCRTNOrderManufacturingLine> manufacturingDetails) {
		this.manufacturingDetails = manufacturingDetails;
	}
	/**
	 * Setter
	 */
	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money) {
		this.money = money;
	}
	/**
	 * Setter
	 */
	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
	/**
	 * Setter
	 */
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
	/**
	 * Setter
	 */
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	/**
	 * Setter
	 */
	public void setUsedInDocument(com.alrito.common.flatobjects.EntityReferenceData usedInDocument) {
		this.usedInDocument = usedInDocument;
	}
}
