/*
 * Holds the data of an invoice-style document for XML and Java serialization: a money block, tax
 * authority fields and tax flags, references to a payment template, subsidiary and tax plan, a due
 * date, six attachment slots and a ledger request id. With property access, JAXB reads and writes
 * each value through its getter/setter pair, so the pairs, not the fields, define the XML
 * elements, and renaming an accessor renames or drops an element. Every accessor stores or returns
 * the reference it is given with no checks, copying or defaults, so all fields stay null until
 * set. The class is abstract, so only concrete subclasses can be instantiated or unmarshalled.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsTRInvoice extends DocumentFileDTO implements Serializable {
	private DTOInvoiceMoney money;
	
	private EntityReferenceData paymentTemplate;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields;
	private EntityReferenceData subsidiary;
	/**
	 * The Date is kept by reference, so a caller that later changes the Date it passed in, or the
	 * one returned by getDueDate, changes this DTO too.
	 */
	private Date dueDate;
	/**
	 * Like taxable and allowEditingHdrTaxInDetails, this is a Boolean wrapper, so null means not
	 * set and is distinct from false; a caller that unboxes the getter's result to boolean while
	 * it is unset gets a NullPointerException.
	 */
	private Boolean modifiableTax;
	private EntityReferenceData taxPlan;
	private Boolean taxable;
	private Boolean allowEditingHdrTaxInDetails;
	/**
	 * The attachment slots (attachment plus attachment1 to attachment5) are independent; nothing
	 * here orders them or requires lower-numbered slots to be filled first.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOLargeData attachment;
	private String ledgerTransReqId;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setTaxAuthoritySysFields(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}

	public DTOInvoiceMoney getMoney() {
		return this.money;
	}

	public EntityReferenceData getPaymentTemplate() {
		return this.paymentTemplate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}
}
