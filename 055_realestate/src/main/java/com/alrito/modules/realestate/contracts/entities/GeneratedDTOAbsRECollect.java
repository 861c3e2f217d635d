/*
 * Abstract base holding the shared state of a real-estate collect document: amounts and tax
 * totals, transferred amounts, three attachment slots, the due date, and references to parties,
 * estate, currency and related documents. Each getter returns its field and each setter assigns
 * it, with no validation, defaulting or copying, so unset fields stay null. JAXB, using property
 * access, reads and writes exactly these getter/setter pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRECollect extends DocumentFileDTO implements Serializable {

	/**
	 * Plain BigDecimal fields: no arithmetic here ties the collected total to the tax totals or
	 * the transferred amounts, so callers must keep any such relation themselves.
	 */
	private BigDecimal collectedTotalValue;
	private BigDecimal tax1Total;
	private BigDecimal tax2Total;
	private BigDecimal transferedToBankAmount;
	private BigDecimal transferedToOwnerAmount;
	/**
	 * Three independent attachment slots; their numbering carries no ordering rule in this class.
	 */
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment;
	/**
	 * Money value object held by reference, so changes made to the object returned by the getter
	 * show up in this DTO.
	 */
	private DTOMoney amount;
	/**
	 * The site dimensions object is stored by reference, like the other value objects.
	 */
	private DTOSiteDimensions site;
	private Date dueDate;
	/**
	 * References to other entities, each an EntityReferenceData that stays null until set.
	 */
	private EntityReferenceData aggrRECollectDoc;
	private EntityReferenceData buyer;
	private EntityReferenceData collector;
	private EntityReferenceData currency;
	private EntityReferenceData mediator;
	private EntityReferenceData owner;
	private EntityReferenceData soldEstate;
	private EntityReferenceData subsidiary;
	/**
	 * Identifier strings are stored verbatim; nothing here checks their format or whether they are
	 * empty.
	 */
	private String installmentCode;
	private String ledgerTransReqId;
	private String relatedPaymentId;
	private String type;
	
	public BigDecimal getCollectedTotalValue() {
		return collectedTotalValue;
	}

	public BigDecimal getTax1Total() {
		return tax1Total;
	}

	public BigDecimal getTax2Total() {
		return tax2Total;
	}

	public BigDecimal getTransferedToBankAmount() {
		return transferedToBankAmount;
	}

	public BigDecimal getTransferedToOwnerAmount() {
		return transferedToOwnerAmount;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOMoney getAmount() {
		return amount;
	}

	public DTOSiteDimensions getSite() {
		return site;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public EntityReferenceData getAggrRECollectDoc() {
		return aggrRECollectDoc;
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public EntityReferenceData getCollector() {
		return collector;
	}

	public EntityReferenceData getCurrency() {
		return currency;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public EntityReferenceData getSoldEstate() {
		return soldEstate;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public String getInstallmentCode() {
		return installmentCode;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getRelatedPaymentId() {
		return relatedPaymentId;
	}

	public String getType() {
		return type;
	}

	public void setAggrRECollectDoc(EntityReferenceData aggrRECollectDoc) {
		this.aggrRECollectDoc = aggrRECollectDoc;
	}

	/**
	 * Replaces the stored reference; passing null clears the amount.
	 */
	public void setAmount(DTOMoney amount) {
		this.amount = amount;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public void setCollectedTotalValue(BigDecimal collectedTotalValue) {
		this.collectedTotalValue = collectedTotalValue;
	}

	public void setCollector(EntityReferenceData collector) {
		this.collector = collector;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	/**
	 * The Date is mutable and kept as given, without a copy, so a caller that changes its Date
	 * afterwards also changes this document's due date.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public void setRelatedPaymentId(String relatedPaymentId) {
		this.relatedPaymentId = relatedPaymentId;
	}

	public void setSite(DTOSiteDimensions site) {
		this.site = site;
	}

	public void setSoldEstate(EntityReferenceData soldEstate) {
		this.soldEstate = soldEstate;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	/**
	 * Each tax total is set on its own; setting one does not update collectedTotalValue or the
	 * other total.
	 */
	public void setTax1Total(BigDecimal tax1Total) {
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(BigDecimal tax2Total) {
		this.tax2Total = tax2Total;
	}

	public void setTransferedToBankAmount(BigDecimal transferedToBankAmount) {
		this.transferedToBankAmount = transferedToBankAmount;
	}

	public void setTransferedToOwnerAmount(BigDecimal transferedToOwnerAmount) {
		this.transferedToOwnerAmount = transferedToOwnerAmount;
	}

	/**
	 * type is a free string; this class enforces no set of allowed values.
	 */
	public void setType(String type) {
		this.type = type;
	}

}
