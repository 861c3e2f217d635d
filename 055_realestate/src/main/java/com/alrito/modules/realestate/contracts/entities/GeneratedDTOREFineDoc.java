/*
 * Carries a fine document built on DocumentFileDTO. It holds where the fine applies (site
 * dimensions and a related record), the fine type and amount, the owner, buyer and sold estate
 * involved, up to five attachments, installment rows, and the tax fields for two taxes plus tax
 * authority system fields. Like the other DTOs here, every field is read and written through a
 * plain getter and setter that JAXB binds under property access. Nothing here computes the fine,
 * splits it into installments or posts it; the ledger request id and installment code are only
 * stored.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;
import com.alrito.modules.realestate.contracts.details.DTOFineInstallmentLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREFineDoc extends DocumentFileDTO implements Serializable{

	/**
	 * A nested value object rather than a reference, so the dimensions travel inside this document
	 * when it is serialized.
	 */
	private DTOSiteDimensions site;
	private EntityReferenceData relatedTo;
	private EntityReferenceData fineType;
	/**
	 * Held as a DTOMoney and not a plain BigDecimal; no check here ties it to the installment rows
	 * in details or to tax1 and tax2.
	 */
	private DTOMoney fineValue;
	private EntityReferenceData owner;
	private EntityReferenceData buyer;
	private EntityReferenceData soldEstate;
	/**
	 * There are five fixed attachment slots, each set and read on its own; a sixth file has
	 * nowhere to go without adding a field.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private String ledgerTransReqId;
	/**
	 * Plain text stored next to details; nothing here derives it from the rows or checks that they
	 * match.
	 */
	private String installmentCode;
	/**
	 * Starts as an empty list, so a new fine document can receive installment rows without first
	 * calling setDetails.
	 */
	private List<DTOFineInstallmentLine> details = new ArrayList<DTOFineInstallmentLine>();
	/**
	 * A Boolean wrapper, so it is null while unset, and callers that unbox it must handle that.
	 */
	private Boolean generatedFromSystem;
	/**
	 * tax1 and tax2 hold separate tax amount details, and nothing here checks them against
	 * fineValue.
	 */
	private DTOSimpleMoneyEffectDetails tax1;
	private DTOSimpleMoneyEffectDetails tax2;
	private DTOTaxAuthoritySysFields taxAuthoritySysFields;
	public Boolean getGeneratedFromSystem() {
		return generatedFromSystem;
	}
	public DTOLargeData getAttachment1() {
		return attachment1;
	}
	public DTOLargeData getAttachment2() {
		return attachment2;
	}
	public DTOLargeData getAttachment3() {
		return attachment3;
	}
	public DTOLargeData getAttachment4() {
		return attachment4;
	}
	public DTOLargeData getAttachment5() {
		return attachment5;
	}
	public DTOMoney getFineValue() {
		return fineValue;
	}
	public DTOSimpleMoneyEffectDetails getTax1() {
		return tax1;
	}
	public DTOSimpleMoneyEffectDetails getTax2() {
		return tax2;
	}
	public DTOSiteDimensions getSite() {
		return site;
	}
	public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}
	public EntityReferenceData getBuyer() {
		return buyer;
	}
	public EntityReferenceData getFineType() {
		return fineType;
	}
	public EntityReferenceData getOwner() {
		return owner;
	}
	public EntityReferenceData getRelatedTo() {
		return relatedTo;
	}
	public EntityReferenceData getSoldEstate() {
		return soldEstate;
	}
	/**
	 * Returns the live list rather than a copy, so changes made through it alter this document.
	 */
	public List<DTOFineInstallmentLine> getDetails() {
		return details;
	}
	public String getInstallmentCode() {
		return installmentCode;
	}
	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}
	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}
	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}
	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}
	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}
	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}
	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}
	/**
	 * Replaces the list reference without copying; after a null argument, getDetails returns null.
	 */
	public void setDetails(List<DTOFineInstallmentLine> details) {
		this.details = details;
	}
	public void setFineType(EntityReferenceData fineType) {
		this.fineType = fineType;
	}
	public void setFineValue(DTOMoney fineValue) {
		this.fineValue = fineValue;
	}
	public void setGeneratedFromSystem(Boolean generatedFromSystem) {
		this.generatedFromSystem = generatedFromSystem;
	}
	public void setInstallmentCode(String installmentCode) {
		this.installmentCode = installmentCode;
	}
	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}
	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}
	public void setRelatedTo(EntityReferenceData relatedTo) {
		this.relatedTo = relatedTo;
	}
	public void setSite(DTOSiteDimensions site) {
		this.site = site;
	}
	public void setSoldEstate(EntityReferenceData soldEstate) {
		this.soldEstate = soldEstate;
	}
	public void setTax1(DTOSimpleMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}
	public void setTax2(DTOSimpleMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}
	public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}
}
