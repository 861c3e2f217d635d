/*
 * Holds one customer submittal for transfer and XML binding: prices, quantities, approval flags
 * and status strings, five attachment slots, item and unit references, and a list of submittal
 * lines. Nothing here computes or checks values. Every getter returns the stored reference and
 * every setter overwrites it, so any link between fields, such as quantity and approvedQuantity,
 * is kept by the code that fills the object. The class is abstract, so a concrete subclass is what
 * gets created.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB read and write through the getter/setter pairs, not the fields, so
 * the bound name follows the accessor name. No serialVersionUID is declared, so Java serialization
 * computes one from the class shape; adding or removing a field changes it, and streams written
 * before the change no longer read back.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCustomerSubmittal extends DocumentFileDTO implements Serializable {

	/**
	 * The BigDecimal amounts and quantities stay null until set. Compare them with compareTo
	 * rather than equals: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because
	 * the scales differ, while compareTo returns 0.
	 */
	private java.math.BigDecimal approvedPrice;
	private java.math.BigDecimal approvedQuantity;
	private java.math.BigDecimal availableQty;
	/**
	 * The first attachment slot has no number and the next four run 2 to 5. The daily labor book
	 * numbers its slots 1 to 5, so code copying attachments between the two types must map
	 * attachment to attachment1 by hand.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	private com.alrito.common.flatobjects.EntityReferenceData contractingUOM;
	private String generatedFromLineId;
	/**
	 * Boxed Boolean, so it has three states: null when never set, true and false. Unboxing it, as
	 * in if (getIsApproved()), throws NullPointerException while it is still null.
	 */
	private Boolean isApproved;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	/**
	 * Starts as an empty, modifiable list, so callers can add lines to a fresh object without a
	 * null check. setLines stores the caller's list itself, so later changes to that list show up
	 * here, and passing null makes getLines return null.
	 */
	private java.util.List<com.alrito.modules.contracting.contracts.details.DTOCustomerSubmittalLine> lines = new java.util.ArrayList<>();
	private java.math.BigDecimal quantity;
	/**
	 * The three approval statuses are free strings; this class neither limits them to a set of
	 * codes nor keeps them in step with isApproved.
	 */
	private String priceApprovalStatus;
	private String qtyApprovalStatus;
	private String submittalApprovalStatus;
	private String termCode;
	private String termRemarks;
	private java.math.BigDecimal unitCost;
	private java.math.BigDecimal unitPrice;

	public java.math.BigDecimal getApprovedPrice() {
		return approvedPrice;
	}

	public java.math.BigDecimal getApprovedQuantity() {
		return approvedQuantity;
	}

	public java.math.BigDecimal getAvailableQty() {
		return availableQty;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}

	public String getGeneratedFromLineId() {
		return generatedFromLineId;
	}

	public Boolean getIsApproved() {
		return isApproved;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return item;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing lines through the result changes
	 * this object.
	 */
	public java.util.List<com.alrito.modules.contracting.contracts.details.DTOCustomerSubmittalLine> getLines() {
		return lines;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public String getPriceApprovalStatus() {
		return priceApprovalStatus;
	}

	public String getQtyApprovalStatus() {
		return qtyApprovalStatus;
	}

	public String getSubmittalApprovalStatus() {
		return submittalApprovalStatus;
	}

	public String getTermCode() {
		return termCode;
	}

	public String getTermRemarks() {
		return termRemarks;
	}

	public java.math.BigDecimal getUnitCost() {
		return unitCost;
	}

	public java.math.BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setApprovedPrice(java.math.BigDecimal approvedPrice) {
		this.approvedPrice = approvedPrice;
	}

	public void setApprovedQuantity(java.math.BigDecimal approvedQuantity) {
		this.approvedQuantity = approvedQuantity;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setAvailableQty(java.math.BigDecimal availableQty) {
		this.availableQty = availableQty;
	}

	public void setContractingUOM(com.alrito.common.flatobjects.EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setGeneratedFromLineId(String generatedFromLineId) {
		this.generatedFromLineId = generatedFromLineId;
	}

	public void setIsApproved(Boolean isApproved) {
		this.isApproved = isApproved;
	}

	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setLines(java.util.List<com.alrito.modules.contracting.contracts.details.DTOCustomerSubmittalLine> lines) {
		this.lines = lines;
	}

	public void setPriceApprovalStatus(String priceApprovalStatus) {
		this.priceApprovalStatus = priceApprovalStatus;
	}

	public void setQtyApprovalStatus(String qtyApprovalStatus) {
		this.qtyApprovalStatus = qtyApprovalStatus;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setSubmittalApprovalStatus(String submittalApprovalStatus) {
		this.submittalApprovalStatus = submittalApprovalStatus;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTermRemarks(String termRemarks) {
		this.termRemarks = termRemarks;
	}

	public void setUnitCost(java.math.BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public void setUnitPrice(java.math.BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

}
