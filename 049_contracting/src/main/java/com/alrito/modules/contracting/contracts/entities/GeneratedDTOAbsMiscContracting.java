/*
 * Carries the header of a miscellaneous contracting document: tax flags, invoice money, a shipping
 * address, purchase info, a due date, references to a contract, a customer, a supplier, plans and
 * five numbered refs, five attachments, and supplier name and registration strings. Every method
 * is a plain getter or setter over one private field, with no validation, defaults or links
 * between fields, so nothing here keeps the supplier reference and the supplier strings in step;
 * that is left to callers. JAXB binds the getter and setter pairs as XML elements on top of what
 * DocumentFileDTO carries, and the abstract class is used through subclasses.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPurchaseCommonInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * With PROPERTY access the XML element names follow the accessor names, so renaming any getter or
 * setter changes the element it reads and writes.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMiscContracting extends DocumentFileDTO implements Serializable {

	/**
	 * The four flags are Boolean wrappers, so null is a third state distinct from false; unboxing
	 * an unset flag into a boolean, as in an if test, throws NullPointerException.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean isSalesNotPurchase;
	private Boolean modifiableTax;
	private Boolean taxable;
	private DTOAddress shippingAddress;
	private DTOInvoiceMoney money;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	/**
	 * attachment has no number and sits beside attachment1 through attachment4 as a separate
	 * property with its own accessors, so code that handles only the numbered ones does not cover
	 * it.
	 */
	private DTOLargeData attachment;
	private DTOPurchaseCommonInfo info;
	/**
	 * dueDate holds a mutable java.util.Date by reference: setDueDate keeps the caller's object
	 * and getDueDate returns that same object, so calling setTime on it changes this DTO's value.
	 */
	private Date dueDate;
	private EntityReferenceData contract;
	private EntityReferenceData customer;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData purchasesMan;
	/**
	 * ref6 through ref10 are five independent references that the code puts in no order; their
	 * accessors are listed in string order, with ref10 ahead of ref6.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData subsidiary;
	private EntityReferenceData supplier;
	private EntityReferenceData taxPlan;
	private Integer contrInvoiceNumber;
	private String ledgerTransReqId;
	private String supplierCommercialRegNo;
	/**
	 * These strings are stored separately from the supplier reference; setting supplier does not
	 * fill them, and setting them does not change supplier.
	 */
	private String supplierName1;
	private String supplierName2;
	private String supplierTaxRegNo;

	/**
	 * JAXB needs this public no-argument constructor to create subclass instances while
	 * unmarshalling; it sets nothing, so every field starts as null.
	 */
	public GeneratedDTOAbsMiscContracting() {
		super();
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	/**
	 * Because the field is a Boolean wrapper, the accessor uses the get prefix rather than is, and
	 * the JavaBeans property name JAXB sees is isSalesNotPurchase, not salesNotPurchase.
	 */
	public Boolean getIsSalesNotPurchase() {
		return isSalesNotPurchase;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public DTOAddress getShippingAddress() {
		return shippingAddress;
	}

	public DTOInvoiceMoney getMoney() {
		return money;
	}

	public DTOLargeData getAttachment() {
		return attachment;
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

	public DTOPurchaseCommonInfo getInfo() {
		return info;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public EntityReferenceData getSupplier() {
		return supplier;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Returns an Integer that is null until set, so unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getContrInvoiceNumber() {
		return contrInvoiceNumber;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getSupplierCommercialRegNo() {
		return supplierCommercialRegNo;
	}

	public String getSupplierName1() {
		return supplierName1;
	}

	public String getSupplierName2() {
		return supplierName2;
	}

	public String getSupplierTaxRegNo() {
		return supplierTaxRegNo;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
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

	public void setContrInvoiceNumber(Integer contrInvoiceNumber) {
		this.contrInvoiceNumber = contrInvoiceNumber;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setInfo(DTOPurchaseCommonInfo info) {
		this.info = info;
	}

	public void setIsSalesNotPurchase(Boolean isSalesNotPurchase) {
		this.isSalesNotPurchase = isSalesNotPurchase;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	/**
	 * Stores the DTOInvoiceMoney object itself, so later changes the caller makes to that object
	 * show up in this DTO.
	 */
	public void setMoney(DTOInvoiceMoney money) {
		this.money = money;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public void setPurchasesMan(EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setShippingAddress(DTOAddress shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}

	public void setSupplierCommercialRegNo(String supplierCommercialRegNo) {
		this.supplierCommercialRegNo = supplierCommercialRegNo;
	}

	public void setSupplierName1(String supplierName1) {
		this.supplierName1 = supplierName1;
	}

	public void setSupplierName2(String supplierName2) {
		this.supplierName2 = supplierName2;
	}

	public void setSupplierTaxRegNo(String supplierTaxRegNo) {
		this.supplierTaxRegNo = supplierTaxRegNo;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

}
