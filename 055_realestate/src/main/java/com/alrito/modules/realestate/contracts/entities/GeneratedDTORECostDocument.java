/*
 * Holds a cost document as a DocumentFileDTO extended with four tax-related flags, a shipping
 * address, a money object and five attachment slots. It also has a due date, customer, supplier,
 * project and similar references, three line lists and a ledger request id. All state sits in
 * private fields that JAXB binds through getter/setter pairs under PROPERTY access. No method
 * derives or checks a value, so the tax flags do not change how the money or the lines are handled
 * here. The three lists begin empty and are handed out and replaced by reference, so the object
 * shares them with whoever reads or sets them.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Bound properties take their names from the getters and setters, so getIsSalesNotPurchase maps to
 * the property isSalesNotPurchase.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECostDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////
	private java.lang.Boolean allowEditingHdrTaxInDetails;
	/**
	 * These flags, allowEditingHdrTaxInDetails above included, are Boolean objects, not
	 * primitives. Each starts as null, meaning neither true nor false, and unboxing an unset flag
	 * in a condition throws a NullPointerException.
	 */
	private java.lang.Boolean isSalesNotPurchase;
	private java.lang.Boolean modifiableTax;
	private java.lang.Boolean taxable;

	/**
	 * Address object stored by reference; null until set.
	 */
	private com.alrito.contracts.common.dtos.DTOAddress shippingAddress;

	/**
	 * One object for the document's amounts, replaced as a whole by setMoney and never rebuilt
	 * from the detail lines here.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;

	/**
	 * Five independent attachment slots, attachment1 to attachment4 plus attachment; each is null
	 * until set, and setting one leaves the others untouched.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	/**
	 * java.util.Date is mutable, and setDueDate stores the caller's instance. If that Date is
	 * changed later, this document's due date changes too.
	 */
	private java.util.Date dueDate;

	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData paymentTemplate;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData purchasesMan;
	/**
	 * ref10 and ref6 to ref9 are separate references, each null until set; the declaration order
	 * has no effect on how they are stored.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref10;
	private com.alrito.common.flatobjects.EntityReferenceData ref6;
	private com.alrito.common.flatobjects.EntityReferenceData ref7;
	private com.alrito.common.flatobjects.EntityReferenceData ref8;
	private com.alrito.common.flatobjects.EntityReferenceData ref9;

	/**
	 * Subsidiary, supplier and tax plan are set independently; nothing links the tax plan to the
	 * taxable flag.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;

	/**
	 * External payment lines, scheduled payment lines and detail lines live in three separate
	 * lists with no link between them here; each starts empty.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocExternalPaymentLine> externalPaymentLines = new java.util.ArrayList<>();

	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocScheduledPayLine> scheduleLines = new java.util.ArrayList<>();

	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocumentLine> details = new java.util.ArrayList<>();

	/**
	 * Plain string; nothing here checks its format or that it is present.
	 */
	private java.lang.String ledgerTransReqId;

	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECostDocument() {
		// The DocumentFileDTO constructor runs first; the three list initializers run after it
		// returns.
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public java.lang.Boolean getAllowEditingHdrTaxInDetails() {
		return this.allowEditingHdrTaxInDetails;
	}

	public java.lang.Boolean getIsSalesNotPurchase() {
		// Returns null when the flag was never set, so a caller testing it with if must check for
		// null first.
		return this.isSalesNotPurchase;
	}

	public java.lang.Boolean getModifiableTax() {
		return this.modifiableTax;
	}

	public java.lang.Boolean getTaxable() {
		return this.taxable;
	}


	public com.alrito.contracts.common.dtos.DTOAddress getShippingAddress() {
		return this.shippingAddress;
	}


	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney() {
		// Returns the held money object itself, so a caller working on it works on this document's
		// amounts.
		return this.money;
	}


	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return this.attachment;
	}

	public java.util.Date getDueDate() {
		// Returns the same Date instance that is stored, so changing it through the getter also
		// moves the due date.
		return this.dueDate;
	}


	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return this.customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return this.project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPurchasesMan() {
		return this.purchasesMan;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef10() {
		return this.ref10;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef6() {
		return this.ref6;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef7() {
		return this.ref7;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef8() {
		return this.ref8;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef9() {
		return this.ref9;
	}


	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return this.supplier;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}


	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocExternalPaymentLine> getExternalPaymentLines() {
		// Live list: adding or removing lines through it changes this document.
		return this.externalPaymentLines;
	}


	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocScheduledPayLine> getScheduleLines() {
		// Also returns the live list; scheduled lines are not checked against the due date or the
		// money totals here.
		return this.scheduleLines;
	}


	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocumentLine> getDetails() {
		// Live list of detail lines; nothing recalculates money when it changes.
		return this.details;
	}


	public java.lang.String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	// setters ======================================

	public void setAllowEditingHdrTaxInDetails(java.lang.Boolean value) {
		// Flags are stored as given; null clears them back to the unset state.
		this.allowEditingHdrTaxInDetails = value;
	}
	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData value) {
		this.attachment = value;
	}
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData value) {
		this.attachment1 = value;
	}
	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData value) {
		this.attachment2 = value;
	}
	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData value) {
		this.attachment3 = value;
	}
	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData value) {
		this.attachment4 = value;
	}
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.customer = value;
	}
	public void setDetails(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocumentLine> value) {
		// Stores the caller's list itself; passing null makes getDetails return null.
		this.details = value;
	}
	public void setDueDate(java.util.Date value) {
		// Takes no copy, so the caller and this document share one mutable Date.
		this.dueDate = value;
	}
	public void setExternalPaymentLines(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocExternalPaymentLine> value) {
		// Same replace-by-reference rule as setDetails.
		this.externalPaymentLines = value;
	}
	public void setIsSalesNotPurchase(java.lang.Boolean value) {
		this.isSalesNotPurchase = value;
	}
	public void setLedgerTransReqId(java.lang.String value) {
		this.ledgerTransReqId = value;
	}
	public void setModifiableTax(java.lang.Boolean value) {
		this.modifiableTax = value;
	}
	public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney value) {
		this.money = value;
	}
	public void setPaymentTemplate(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.paymentTemplate = value;
	}
	public void setProject(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.project = value;
	}
	public void setPurchasesMan(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.purchasesMan = value;
	}
	public void setRef10(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref10 = value;
	}
	public void setRef6(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref6 = value;
	}
	public void setRef7(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref7 = value;
	}
	public void setRef8(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref8 = value;
	}
	public void setRef9(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.ref9 = value;
	}
	public void setScheduleLines(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECostDocScheduledPayLine> value) {
		// Replaces the list outright; lines in the previous list are not carried over.
		this.scheduleLines = value;
	}
	public void setShippingAddress(com.alrito.contracts.common.dtos.DTOAddress value) {
		this.shippingAddress = value;
	}
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.subsidiary = value;
	}
	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.supplier = value;
	}
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.taxPlan = value;
	}
	public void setTaxable(java.lang.Boolean value) {
		// Independent of taxPlan and modifiableTax: setting taxable to false leaves the tax plan
		// reference as it was.
		this.taxable = value;
	}


}
