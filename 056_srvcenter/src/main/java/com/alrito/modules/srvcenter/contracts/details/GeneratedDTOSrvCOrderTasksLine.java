/*
 * Carries the cost split of one service-order task line between customer, insurance, internal and
 * warranty shares, each held as a percentage, a value and a total. It also holds up to four tax
 * entries, a total after taxes and a work-center reference. Each getter and setter reads or writes
 * only its own field, and nothing here is computed, checked or kept in step, so callers supply
 * every figure. The class is abstract and extends an operation-line base, so only subclasses are
 * instantiated.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, JAXB binds through the public getter and setter pairs, so renaming either
 * half of a pair renames or drops that XML element; every field in this class has both.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCOrderTasksLine extends DTOAbsSrvOperationLine implements Serializable{ 

	// Model Fields
	private BigDecimal customerPercentage;
	/**
	 * The percentage and the value of each share are separate fields, so setting a percentage does
	 * not update the matching value or total.
	 */
	private BigDecimal customerValue;
	private BigDecimal insurancePercentage;
	private BigDecimal insuranceValue;
	private BigDecimal internalPercentage;
	private BigDecimal internalValue;
	/**
	 * The four tax slots are independent DTOMoneyEffectDetails objects, and any of them stays null
	 * until its setter is called.
	 */
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	private DTOMoneyEffectDetails tax3;
	private DTOMoneyEffectDetails tax4;
	/**
	 * This total is stored as given, so changing a tax or a share later leaves it unchanged until
	 * a caller sets it again.
	 */
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalCustomer;
	private BigDecimal totalInsurance;
	private BigDecimal totalInternal;
	private BigDecimal totalWarranty;
	private BigDecimal warrantyPercentage;
	private BigDecimal warrantyValue;
	/**
	 * Holds the work center as an EntityReferenceData reference, which is null until it is set.
	 */
	private EntityReferenceData workCenter;

	public BigDecimal getCustomerPercentage() {
		return this.customerPercentage;
	}

	public BigDecimal getCustomerValue() {
		return this.customerValue;
	}

	public BigDecimal getInsurancePercentage() {
		return this.insurancePercentage;
	}

	public BigDecimal getInsuranceValue() {
		return this.insuranceValue;
	}

	public BigDecimal getInternalPercentage() {
		return this.internalPercentage;
	}

	public BigDecimal getInternalValue() {
		return this.internalValue;
	}

	public BigDecimal getTotalAfterTaxes() {
		return this.totalAfterTaxes;
	}

	public BigDecimal getTotalCustomer() {
		return this.totalCustomer;
	}

	public BigDecimal getTotalInsurance() {
		return this.totalInsurance;
	}

	public BigDecimal getTotalInternal() {
		return this.totalInternal;
	}

	public BigDecimal getTotalWarranty() {
		return this.totalWarranty;
	}

	public BigDecimal getWarrantyPercentage() {
		return this.warrantyPercentage;
	}

	public BigDecimal getWarrantyValue() {
		return this.warrantyValue;
	}

	public DTOMoneyEffectDetails getTax1() {
		return this.tax1;
	}

	public DTOMoneyEffectDetails getTax2() {
		return this.tax2;
	}

	public DTOMoneyEffectDetails getTax3() {
		return this.tax3;
	}

	public DTOMoneyEffectDetails getTax4() {
		return this.tax4;
	}

	public EntityReferenceData getWorkCenter() {
		return this.workCenter;
	}

	/**
	 * Like every setter in this class, this one assigns the argument directly, accepts null and
	 * keeps the same object reference without copying it.
	 */
	public void setCustomerPercentage(BigDecimal customerPercentage) {
		this.customerPercentage = customerPercentage;
	}

	public void setCustomerValue(BigDecimal customerValue) {
		this.customerValue = customerValue;
	}

	public void setInsurancePercentage(BigDecimal insurancePercentage) {
		this.insurancePercentage = insurancePercentage;
	}

	public void setInsuranceValue(BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public void setInternalPercentage(BigDecimal internalPercentage) {
		this.internalPercentage = internalPercentage;
	}

	public void setInternalValue(BigDecimal internalValue) {
		this.internalValue = internalValue;
	}

	public void setTax1(DTOMoneyEffectDetails tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(DTOMoneyEffectDetails tax2) {
		this.tax2 = tax2;
	}

	public void setTax3(DTOMoneyEffectDetails tax3) {
		this.tax3 = tax3;
	}

	public void setTax4(DTOMoneyEffectDetails tax4) {
		this.tax4 = tax4;
	}

	public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}

	public void setTotalCustomer(BigDecimal totalCustomer) {
		this.totalCustomer = totalCustomer;
	}

	public void setTotalInsurance(BigDecimal totalInsurance) {
		this.totalInsurance = totalInsurance;
	}

	public void setTotalInternal(BigDecimal totalInternal) {
		this.totalInternal = totalInternal;
	}

	public void setTotalWarranty(BigDecimal totalWarranty) {
		this.totalWarranty = totalWarranty;
	}

	public void setWarrantyPercentage(BigDecimal warrantyPercentage) {
		this.warrantyPercentage = warrantyPercentage;
	}

	public void setWarrantyValue(BigDecimal warrantyValue) {
		this.warrantyValue = warrantyValue;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}
}
