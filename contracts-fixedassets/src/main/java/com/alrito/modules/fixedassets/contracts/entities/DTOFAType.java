/*
 * Holds a master-file record for a fixed asset type: accounting amounts, an insurance flag, a
 * salvage value, subsidiary account owners, references to a car asset, a default useful life and
 * an undepreciable setting, and a list of component type lines. All fields are plain properties
 * exchanged through JAXB getter and setter pairs, and no value is derived or checked here.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * A reference, not an embedded DTO, so only EntityReferenceData crosses the wire for it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData carAsset;
	/**
	 * The only field that starts as an empty ArrayList; the rest start as null. The getter hands
	 * out the live list, and the setter keeps the caller's list object.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFATypeComponentLine> componentsTypes = new java.util.ArrayList<>();
	/**
	 * The credit and debit amounts are independent BigDecimals. Nothing here requires both to be
	 * set, or either one to be non-null.
	 */
	private java.math.BigDecimal contractingCostCredit;
	private java.math.BigDecimal contractingCostDebit;
	/**
	 * Held as a BigDecimal and passed through untouched. Treat null as distinct from zero.
	 */
	private java.math.BigDecimal countable;
	private com.alrito.common.flatobjects.EntityReferenceData defaultUsefulLife;
	/**
	 * A boxed Boolean with three states: null, TRUE and FALSE. Unboxing a null value in an if
	 * statement throws a NullPointerException, so test it with
	 * Boolean.TRUE.equals(getHasInsurance()).
	 */
	private java.lang.Boolean hasInsurance;
	/**
	 * Null until set. Compare with compareTo, because BigDecimal.equals also compares scale: 0 and
	 * 0.00 are not equal by equals but compare as 0.
	 */
	private java.math.BigDecimal salvageValue;
	/**
	 * Held as a single DTOSubsidiaryOwner object shared by reference.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData unDepreciable;

	public com.alrito.common.flatobjects.EntityReferenceData getCarAsset() {
		return carAsset;
	}

	public void setCarAsset(com.alrito.common.flatobjects.EntityReferenceData carAsset) {
		this.carAsset = carAsset;
	}

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFATypeComponentLine> getComponentsTypes() {
		return componentsTypes;
	}

	/**
	 * Passing null replaces the initial empty list, so getComponentsTypes then returns null.
	 */
	public void setComponentsTypes(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFATypeComponentLine> componentsTypes) {
		this.componentsTypes = componentsTypes;
	}

	public java.math.BigDecimal getContractingCostCredit() {
		return contractingCostCredit;
	}

	public void setContractingCostCredit(java.math.BigDecimal contractingCostCredit) {
		this.contractingCostCredit = contractingCostCredit;
	}

	public java.math.BigDecimal getContractingCostDebit() {
		return contractingCostDebit;
	}

	public void setContractingCostDebit(java.math.BigDecimal contractingCostDebit) {
		this.contractingCostDebit = contractingCostDebit;
	}

	public java.math.BigDecimal getCountable() {
		return countable;
	}

	public void setCountable(java.math.BigDecimal countable) {
		this.countable = countable;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultUsefulLife() {
		return defaultUsefulLife;
	}

	public void setDefaultUsefulLife(com.alrito.common.flatobjects.EntityReferenceData defaultUsefulLife) {
		this.defaultUsefulLife = defaultUsefulLife;
	}

	public java.lang.Boolean getHasInsurance() {
		return hasInsurance;
	}

	public void setHasInsurance(java.lang.Boolean hasInsurance) {
		this.hasInsurance = hasInsurance;
	}

	public java.math.BigDecimal getSalvageValue() {
		return salvageValue;
	}

	public void setSalvageValue(java.math.BigDecimal salvageValue) {
		this.salvageValue = salvageValue;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getUnDepreciable() {
		return unDepreciable;
	}

	public void setUnDepreciable(com.alrito.common.flatobjects.EntityReferenceData unDepreciable) {
		this.unDepreciable = unDepreciable;
	}
}
