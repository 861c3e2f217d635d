/*
 * Holds the fields shared by advance payment documents on top of DocumentFileDTO: amounts and
 * percentages, five attachment slots, money and tax-authority data, references to the parties,
 * contract, condition and project, and a few text codes. Every field is a private value with a
 * public getter and setter and no logic, so JAXB property access and Java serialization see each
 * one as a property. The class is abstract and is only reached through subclasses.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsAdvancePaymentDoc extends DocumentFileDTO implements Serializable {

	/**
	 * None of these ten amounts is derived from another here: for example, taxValue is not
	 * recomputed when paymentValue or taxPercent changes, so callers must keep them consistent
	 * themselves.
	 */
	private BigDecimal paidFromVouchers;
	private BigDecimal paymentPercent;
	private BigDecimal paymentValue;
	private BigDecimal rate;
	private BigDecimal remainingAfterVouchers;
	private BigDecimal remainingValue;
	private BigDecimal taxPercent;
	private BigDecimal taxValue;
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalPaidAmount;
	/**
	 * Five separate attachment slots instead of a list; each may be null on its own, and adding a
	 * sixth means a new field, getter and setter.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOMoney money;
	private DTOTaxAuthoritySysFields taxAuthoritySysFields;
	/**
	 * Seven independent references; customer, subsidiary, contractor and project are never filled
	 * from each other here.
	 */
	private EntityReferenceData contractingCondition;
	private EntityReferenceData contractor;
	private EntityReferenceData contractorContract;
	private EntityReferenceData customer;
	private EntityReferenceData projContract;
	private EntityReferenceData project;
	private EntityReferenceData subsidiary;
	private String ledgerTransReqId;
	private String paymentMethod;
	private String termCode;
	private String termRemarks;

	/**
	 * No field has an initializer, so each getter returns null until its setter runs, for example
	 * on a freshly built subclass instance.
	 */
	public BigDecimal getPaidFromVouchers() {
		return paidFromVouchers;
	}
	public BigDecimal getPaymentPercent() {
		return paymentPercent;
	}
	public BigDecimal getPaymentValue() {
		return paymentValue;
	}
	public BigDecimal getRate() {
		return rate;
	}
	public BigDecimal getRemainingAfterVouchers() {
		return remainingAfterVouchers;
	}
	public BigDecimal getRemainingValue() {
		return remainingValue;
	}
	public BigDecimal getTaxPercent() {
		return taxPercent;
	}
	public BigDecimal getTaxValue() {
		return taxValue;
	}
	public BigDecimal getTotalAfterTaxes() {
		return totalAfterTaxes;
	}
	public BigDecimal getTotalPaidAmount() {
		return totalPaidAmount;
	}
	/**
	 * Returns the stored object itself, not a copy; the same holds for the other object-valued
	 * getters.
	 */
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
	public DTOMoney getMoney() {
		return money;
	}
	public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
		return taxAuthoritySysFields;
	}
	public EntityReferenceData getContractingCondition() {
		return contractingCondition;
	}
	public EntityReferenceData getContractor() {
		return contractor;
	}
	public EntityReferenceData getContractorContract() {
		return contractorContract;
	}
	public EntityReferenceData getCustomer() {
		return customer;
	}
	public EntityReferenceData getProjContract() {
		return projContract;
	}
	public EntityReferenceData getProject() {
		return project;
	}
	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}
	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}
	public String getPaymentMethod() {
		return paymentMethod;
	}
	public String getTermCode() {
		return termCode;
	}
	public String getTermRemarks() {
		return termRemarks;
	}
	/**
	 * The setters follow alphabetical order instead of sitting beside their getters; each shares
	 * the passed object with the caller, with no copy or null check.
	 */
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
	public void setContractingCondition(EntityReferenceData contractingCondition) {
		this.contractingCondition = contractingCondition;
	}
	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}
	public void setContractorContract(EntityReferenceData contractorContract) {
		this.contractorContract = contractorContract;
	}
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	/**
	 * Stored verbatim; no trimming, format check or uniqueness is enforced here.
	 */
	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}
	/**
	 * Replaces the whole money object, and passing null clears it; nothing else in this class
	 * reads it.
	 */
	public void setMoney(DTOMoney money) {
		this.money = money;
	}
	/**
	 * BigDecimal is immutable, so an amount stored here changes only through another setter call.
	 */
	public void setPaidFromVouchers(BigDecimal paidFromVouchers) {
		this.paidFromVouchers = paidFromVouchers;
	}
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	public void setPaymentPercent(BigDecimal paymentPercent) {
		this.paymentPercent = paymentPercent;
	}
	public void setPaymentValue(BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}
	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	/**
	 * There is no range check: zero, negative or null rates are stored as given.
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public void setRemainingAfterVouchers(BigDecimal remainingAfterVouchers) {
		this.remainingAfterVouchers = remainingAfterVouchers;
	}
	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}
	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
	public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
		this.taxAuthoritySysFields = taxAuthoritySysFields;
	}
	/**
	 * The value keeps its scale, so 5 and 5.00 are stored differently and BigDecimal.equals treats
	 * them as unequal.
	 */
	public void setTaxPercent(BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}
	public void setTaxValue(BigDecimal taxValue) {
		this.taxValue = taxValue;
	}
	/**
	 * The term code and the remarks are independent strings; setting one does not touch the other.
	 */
	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}
	public void setTermRemarks(String termRemarks) {
		this.termRemarks = termRemarks;
	}
	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}
	public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
		this.totalPaidAmount = totalPaidAmount;
	}
}
