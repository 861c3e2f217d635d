/*
 * Abstract JAXB-bound DTO extending MasterFileDTO that carries one customer insurance policy
 * record: amounts and percentages, status flags, a duration, a policy image, lifecycle dates,
 * references to related records, external payment lines and text identifiers and statuses. It has
 * no logic and no validation. Each getter returns its field as stored and each setter overwrites
 * it, so nothing links related values such as canceled and cancellationDate, or
 * effectiveStartDate, policyDuration and expiryDate. Every field except externalPaymentLines
 * starts as null. Instances come from a concrete subclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOSICustomerInsurancePolicyExtPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With XmlAccessType.PROPERTY, JAXB binds getter/setter pairs rather than fields. A new property
 * therefore needs both accessors with matching names and types, and renaming just one side drops
 * or breaks the XML mapping.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSICustomerInsurancePolicy extends MasterFileDTO implements Serializable {

	/**
	 * Monetary amounts and percentages are held as BigDecimal and start as null. BigDecimal.equals
	 * also compares scale, so 1.0 and 1.00 are unequal; use compareTo when checking whether values
	 * match. No range is enforced, so a percentage can hold any value, including a negative one.
	 */
	private java.math.BigDecimal actualCost;
	private java.math.BigDecimal buyerInsurancePercentage;
	private java.math.BigDecimal carPrice;
	private java.math.BigDecimal initialCost;
	private java.math.BigDecimal initialCostPercentage;
	private java.math.BigDecimal insurancePercentage;
	/**
	 * These flags are Boolean wrappers that start as null, so there are three states: null, false
	 * and true. Auto-unboxing a null value, as in if (getCanceled()), throws a
	 * NullPointerException. Test for null or compare with Boolean.TRUE.
	 */
	private java.lang.Boolean canceled;
	private java.lang.Boolean delivered;
	private java.lang.Boolean purchased;
	private java.lang.Boolean received;
	private java.lang.Boolean renewed;
	/**
	 * policyDuration is an Integer that stays null until set. Its setter accepts zero, negative
	 * values and null without a check.
	 */
	private java.lang.Integer policyDuration;

	/**
	 * The image is held by reference in a DTOLargeData object. The getter returns that same
	 * object, so changes made through it change this DTO.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData insurancePolicyImage;

	/**
	 * java.util.Date is mutable, and these fields store whatever reference the setter receives.
	 * Calling setTime on a Date passed in or returned later changes this DTO, and the same Date
	 * object can end up shared between instances.
	 */
	private java.util.Date cancellationDate;
	private java.util.Date deliveredDate;
	private java.util.Date effectiveStartDate;
	private java.util.Date expiryDate;
	private java.util.Date receivedDate;

	/**
	 * All of these references use the same EntityReferenceData type, so the compiler cannot tell,
	 * for example, car from item or customer from supplier. Check the setter name when mapping
	 * values.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData brand;
	private com.alrito.common.flatobjects.EntityReferenceData cancelledFromDoc;
	private com.alrito.common.flatobjects.EntityReferenceData car;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceFor;
	private com.alrito.common.flatobjects.EntityReferenceData insurancePolicyInvoice;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceProgram;
	private com.alrito.common.flatobjects.EntityReferenceData item;
	private com.alrito.common.flatobjects.EntityReferenceData licensee;
	private com.alrito.common.flatobjects.EntityReferenceData newInsurancePolicy;
	private com.alrito.common.flatobjects.EntityReferenceData processedBy;
	private com.alrito.common.flatobjects.EntityReferenceData salesOrder;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;
	/**
	 * policyValue is declared among the references but is a BigDecimal like the amounts above,
	 * with the same null default and compareTo rule.
	 */
	private java.math.BigDecimal policyValue;

	/**
	 * The payment-line list is created empty for each instance, so a new DTO returns an empty list
	 * from its getter, not null.
	 */
	private List<DTOSICustomerInsurancePolicyExtPayLine> externalPaymentLines = new ArrayList<>();

	/**
	 * Identifiers and statuses are plain Strings with no check on allowed values. A status can
	 * hold any text, including an empty string or null.
	 */
	private java.lang.String chassis;
	private java.lang.String engineNumber;
	private java.lang.String fromDocInvoiceCode;
	private java.lang.String insuranceCategory;
	private java.lang.String insuredName;
	private java.lang.String paymentStatus;
	private java.lang.String physicalStatus;
	private java.lang.String plateNumber;
	private java.lang.String policyNumber;
	private java.lang.String policyStatus;
	private java.lang.String policyType;

	/**
	 * The constructor only calls the superclass constructor. No field gets a default here apart
	 * from the list initializer above.
	 */
	public GeneratedDTOSICustomerInsurancePolicy() {
		super();
	}

	/* ----- Getters ---- */

	public java.math.BigDecimal getActualCost() {
		return actualCost;
	}

	public java.math.BigDecimal getBuyerInsurancePercentage() {
		return buyerInsurancePercentage;
	}

	public java.math.BigDecimal getCarPrice() {
		return carPrice;
	}

	public java.math.BigDecimal getInitialCost() {
		return initialCost;
	}

	public java.math.BigDecimal getInitialCostPercentage() {
		return initialCostPercentage;
	}

	public java.math.BigDecimal getInsurancePercentage() {
		return insurancePercentage;
	}

	public java.math.BigDecimal getPolicyValue() {
		return policyValue;
	}

	
	/**
	 * Returns the wrapper itself, which is null until setCanceled is called, so callers should not
	 * unbox it directly.
	 */
	public java.lang.Boolean getCanceled() {
		return canceled;
	}

	public java.lang.Boolean getDelivered() {
		return delivered;
	}

	public java.lang.Boolean getPurchased() {
		return purchased;
	}

	public java.lang.Boolean getReceived() {
		return received;
	}

	public java.lang.Boolean getRenewed() {
		return renewed;
	}

	
	public java.lang.Integer getPolicyDuration() {
		return policyDuration;
	}

	
	public com.alrito.contracts.common.dtos.DTOLargeData getInsurancePolicyImage() {
		return insurancePolicyImage;
	}

	
	/**
	 * Returns the stored Date reference, not a copy, so a caller changing it changes this policy.
	 */
	public java.util.Date getCancellationDate() {
		return cancellationDate;
	}

	public java.util.Date getDeliveredDate() {
		return deliveredDate;
	}

	public java.util.Date getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public java.util.Date getExpiryDate() {
		return expiryDate;
	}

	public java.util.Date getReceivedDate() {
		return receivedDate;
	}

	
	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBrand() {
		return brand;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCancelledFromDoc() {
		return cancelledFromDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceFor() {
		return insuranceFor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsurancePolicyInvoice() {
		return insurancePolicyInvoice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceProgram() {
		return insuranceProgram;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getItem() {
		return item;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLicensee() {
		return licensee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewInsurancePolicy() {
		return newInsurancePolicy;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProcessedBy() {
		return processedBy;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesOrder() {
		return salesOrder;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	
	/**
	 * Returns the live list rather than a copy. Lines added or removed through it change this DTO
	 * directly, and the result is null if setExternalPaymentLines was given null.
	 */
	public List<DTOSICustomerInsurancePolicyExtPayLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.lang.String getChassis() {
		return chassis;
	}

	public java.lang.String getEngineNumber() {
		return engineNumber;
	}

	public java.lang.String getFromDocInvoiceCode() {
		return fromDocInvoiceCode;
	}

	public java.lang.String getInsuranceCategory() {
		return insuranceCategory;
	}

	public java.lang.String getInsuredName() {
		return insuredName;
	}

	public java.lang.String getPaymentStatus() {
		return paymentStatus;
	}

	public java.lang.String getPhysicalStatus() {
		return physicalStatus;
	}

	public java.lang.String getPlateNumber() {
		return plateNumber;
	}

	public java.lang.String getPolicyNumber() {
		return policyNumber;
	}

	public java.lang.String getPolicyStatus() {
		return policyStatus;
	}

	public java.lang.String getPolicyType() {
		return policyType;
	}

	/* ----- Setters ---- */

	public void setActualCost(java.math.BigDecimal actualCost) {
		this.actualCost = actualCost;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public void setBrand(com.alrito.common.flatobjects.EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setBuyerInsurancePercentage(java.math.BigDecimal buyerInsurancePercentage) {
		this.buyerInsurancePercentage = buyerInsurancePercentage;
	}

	/**
	 * Only the flag changes. cancellationDate and cancelledFromDoc are left untouched, so a caller
	 * that marks a cancellation must set those separately.
	 */
	public void setCanceled(java.lang.Boolean canceled) {
		this.canceled = canceled;
	}

	public void setCancellationDate(java.util.Date cancellationDate) {
		this.cancellationDate = cancellationDate;
	}

	public void setCancelledFromDoc(com.alrito.common.flatobjects.EntityReferenceData cancelledFromDoc) {
		this.cancelledFromDoc = cancelledFromDoc;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public void setCarPrice(java.math.BigDecimal carPrice) {
		this.carPrice = carPrice;
	}

	public void setChassis(java.lang.String chassis) {
		this.chassis = chassis;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDelivered(java.lang.Boolean delivered) {
		this.delivered = delivered;
	}

	public void setDeliveredDate(java.util.Date deliveredDate) {
		this.deliveredDate = deliveredDate;
	}

	public void setEffectiveStartDate(java.util.Date effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	public void setEngineNumber(java.lang.String engineNumber) {
		this.engineNumber = engineNumber;
	}

	/**
	 * Stored as given, with no check against effectiveStartDate or policyDuration, so an expiry
	 * date earlier than the start date is accepted.
	 */
	public void setExpiryDate(java.util.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * Replaces the list reference and keeps the caller's list object, so later changes to that
	 * list show up here. Passing null makes getExternalPaymentLines return null.
	 */
	public void setExternalPaymentLines(List<DTOSICustomerInsurancePolicyExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setFromDocInvoiceCode(java.lang.String fromDocInvoiceCode) {
		this.fromDocInvoiceCode = fromDocInvoiceCode;
	}

	public void setInitialCost(java.math.BigDecimal initialCost) {
		this.initialCost = initialCost;
	}

	public void setInitialCostPercentage(java.math.BigDecimal initialCostPercentage) {
		this.initialCostPercentage = initialCostPercentage;
	}

	public void setInsuranceCategory(java.lang.String insuranceCategory) {
		this.insuranceCategory = insuranceCategory;
	}

	public void setInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setInsuranceFor(com.alrito.common.flatobjects.EntityReferenceData insuranceFor) {
		this.insuranceFor = insuranceFor;
	}

	public void setInsurancePercentage(java.math.BigDecimal insurancePercentage) {
		this.insurancePercentage = insurancePercentage;
	}

	public void setInsurancePolicyImage(com.alrito.contracts.common.dtos.DTOLargeData insurancePolicyImage) {
		this.insurancePolicyImage = insurancePolicyImage;
	}

	public void setInsurancePolicyInvoice(com.alrito.common.flatobjects.EntityReferenceData insurancePolicyInvoice) {
		this.insurancePolicyInvoice = insurancePolicyInvoice;
	}

	public void setInsuranceProgram(com.alrito.common.flatobjects.EntityReferenceData insuranceProgram) {
		this.insuranceProgram = insuranceProgram;
	}

	public void setInsuredName(java.lang.String insuredName) {
		this.insuredName = insuredName;
	}

	public void setItem(com.alrito.common.flatobjects.EntityReferenceData item) {
		this.item = item;
	}

	public void setLicensee(com.alrito.common.flatobjects.EntityReferenceData licensee) {
		this.licensee = licensee;
	}

	public void setNewInsurancePolicy(com.alrito.common.flatobjects.EntityReferenceData newInsurancePolicy) {
		this.newInsurancePolicy = newInsurancePolicy;
	}

	public void setPaymentStatus(java.lang.String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPhysicalStatus(java.lang.String physicalStatus) {
		this.physicalStatus = physicalStatus;
	}

	public void setPlateNumber(java.lang.String plateNumber) {
		this.plateNumber = plateNumber;
	}

	/**
	 * Stores the value as given. Nothing recomputes expiryDate from it.
	 */
	public void setPolicyDuration(java.lang.Integer policyDuration) {
		this.policyDuration = policyDuration;
	}

	public void setPolicyNumber(java.lang.String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setPolicyStatus(java.lang.String policyStatus) {
		this.policyStatus = policyStatus;
	}

	public void setPolicyType(java.lang.String policyType) {
		this.policyType = policyType;
	}

	/**
	 * Stores the amount as given, with no rounding or scale change, so the scale the caller passes
	 * in is kept.
	 */
	public void setPolicyValue(java.math.BigDecimal policyValue) {
		this.policyValue = policyValue;
	}

	public void setProcessedBy(com.alrito.common.flatobjects.EntityReferenceData processedBy) {
		this.processedBy = processedBy;
	}

	public void setPurchased(java.lang.Boolean purchased) {
		this.purchased = purchased;
	}

	public void setReceived(java.lang.Boolean received) {
		this.received = received;
	}

	public void setReceivedDate(java.util.Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public void setRenewed(java.lang.Boolean renewed) {
		this.renewed = renewed;
	}

	public void setSalesOrder(com.alrito.common.flatobjects.EntityReferenceData salesOrder) {
		this.salesOrder = salesOrder;
	}

	/**
	 * Like every other setter here, it is a plain assignment with no null check.
	 */
	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}

}
