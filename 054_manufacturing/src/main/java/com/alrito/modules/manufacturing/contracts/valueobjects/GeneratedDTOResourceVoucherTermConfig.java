/*
 * Holds tax settings for a resource-voucher term as an abstract, serializable JAXB data holder
 * with no logic of its own. Four numbered tax slots each pair a credit and a debit entity
 * reference with a Boolean cost flag. Taxable and modifiable-tax flags, a tax-plan reference and a
 * nested inventory-effect config sit beside them. Values move only through the public
 * getter/setter pairs, which JAXB uses because of property access. Nothing here validates or links
 * the fields, so callers must keep each slot's credit, debit and flag consistent themselves.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access JAXB reads and writes through getter/setter pairs rather than fields, so a
 * field lacking either accessor would drop out of the XML; the class is abstract, so only a
 * concrete subclass can be instantiated or bound.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOResourceVoucherTermConfig extends com.alrito.contracts.common.dtos.DTOTermConfig implements Serializable {

	/**
	 * These are Boolean wrappers, not primitives, so each flag can be null as well as true or
	 * false; unboxing an unset flag into boolean throws NullPointerException.
	 */
	private Boolean doNotAddTax1ToCost;
	private Boolean doNotAddTax2ToCost;
	private Boolean doNotAddTax3ToCost;
	private Boolean doNotAddTax4ToCost;
	private Boolean modifiableTax;
	private Boolean taxable;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig config;
	/**
	 * Credit and debit references come in pairs for slots 1 to 4; setting one side never sets the
	 * other.
	 */
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData tax3Credit;
	private EntityReferenceData tax3Debit;
	private EntityReferenceData tax4Credit;
	private EntityReferenceData tax4Debit;
	private EntityReferenceData taxPlan;

	/**
	 * Leaves every field null; JAXB and subclass constructors need this no-arg constructor.
	 */
	public GeneratedDTOResourceVoucherTermConfig() {
	}

	public Boolean getDoNotAddTax1ToCost() {
		return doNotAddTax1ToCost;
	}
	public Boolean getDoNotAddTax2ToCost() {
		return doNotAddTax2ToCost;
	}
	public Boolean getDoNotAddTax3ToCost() {
		return doNotAddTax3ToCost;
	}
	public Boolean getDoNotAddTax4ToCost() {
		return doNotAddTax4ToCost;
	}
	public Boolean getModifiableTax() {
		return modifiableTax;
	}
	public Boolean getTaxable() {
		return taxable;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig getConfig() {
		return config;
	}
	public EntityReferenceData getTax1Credit() {
		return tax1Credit;
	}
	public EntityReferenceData getTax1Debit() {
		return tax1Debit;
	}
	public EntityReferenceData getTax2Credit() {
		return tax2Credit;
	}
	public EntityReferenceData getTax2Debit() {
		return tax2Debit;
	}
	public EntityReferenceData getTax3Credit() {
		return tax3Credit;
	}
	public EntityReferenceData getTax3Debit() {
		return tax3Debit;
	}
	public EntityReferenceData getTax4Credit() {
		return tax4Credit;
	}
	public EntityReferenceData getTax4Debit() {
		return tax4Debit;
	}
	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}
	/**
	 * Setters store the argument as given, with no copy or null check.
	 */
	public void setConfig(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig config) {
		this.config = config;
	}
	public void setDoNotAddTax1ToCost(Boolean doNotAddTax1ToCost) {
		this.doNotAddTax1ToCost = doNotAddTax1ToCost;
	}
	public void setDoNotAddTax2ToCost(Boolean doNotAddTax2ToCost) {
		this.doNotAddTax2ToCost = doNotAddTax2ToCost;
	}
	public void setDoNotAddTax3ToCost(Boolean doNotAddTax3ToCost) {
		this.doNotAddTax3ToCost = doNotAddTax3ToCost;
	}
	public void setDoNotAddTax4ToCost(Boolean doNotAddTax4ToCost) {
		this.doNotAddTax4ToCost = doNotAddTax4ToCost;
	}
	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}
	public void setTax1Credit(EntityReferenceData tax1Credit) {
		this.tax1Credit = tax1Credit;
	}
	public void setTax1Debit(EntityReferenceData tax1Debit) {
		this.tax1Debit = tax1Debit;
	}
	public void setTax2Credit(EntityReferenceData tax2Credit) {
		this.tax2Credit = tax2Credit;
	}
	public void setTax2Debit(EntityReferenceData tax2Debit) {
		this.tax2Debit = tax2Debit;
	}
	public void setTax3Credit(EntityReferenceData tax3Credit) {
		this.tax3Credit = tax3Credit;
	}
	public void setTax3Debit(EntityReferenceData tax3Debit) {
		this.tax3Debit = tax3Debit;
	}
	public void setTax4Credit(EntityReferenceData tax4Credit) {
		this.tax4Credit = tax4Credit;
	}
	public void setTax4Debit(EntityReferenceData tax4Debit) {
		this.tax4Debit = tax4Debit;
	}
	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

}
