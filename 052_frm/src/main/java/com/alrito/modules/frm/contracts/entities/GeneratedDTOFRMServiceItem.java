/*
 * Describes a service item master record as a DTO, adding to the inherited MasterFileDTO fields:
 * references to a commission item, a default unit, an einvoice item and a tax plan, a default
 * quantity, a tax authority code, subsidiary account data and a set of category flags. Every
 * member is a plain accessor with no validation. The flags, the quantity and the references all
 * stay null until they are set.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this type through its public getter and setter pairs, so each pair defines one XML
 * property.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOFRMServiceItem extends MasterFileDTO implements Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData commissionItem;
	/**
	 * Nullable BigDecimal with no range or scale enforced here; an unset quantity is null, not
	 * zero.
	 */
	private java.math.BigDecimal defaultQty;
	private com.alrito.common.flatobjects.EntityReferenceData defaultUnit;
	private com.alrito.common.flatobjects.EntityReferenceData einvoiceItem;
	/**
	 * The category flags are independent Boolean wrappers, so an item can have several set true at
	 * once or none set at all. Because null is possible, unboxing an unset flag throws
	 * NullPointerException.
	 */
	private java.lang.Boolean isCourier;
	private java.lang.Boolean isCustomClearance;
	private java.lang.Boolean isGenset;
	private java.lang.Boolean isOceanFreight;
	private java.lang.Boolean isOther;
	private java.lang.Boolean isTrucking;
	/**
	 * Also a nullable Boolean, separate from the category flags; null means it was never set and
	 * is distinct from false.
	 */
	private java.lang.Boolean sendByLocalCurrency;
	/**
	 * Held as a DTOSubsidiaryOwner value object rather than an EntityReferenceData reference, and
	 * stored as given by its setter.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private com.alrito.common.flatobjects.EntityReferenceData taxPlan;
	/**
	 * Plain String code with no format or length check here; it may be null or empty.
	 */
	private java.lang.String taxAuthorityCode;
	public GeneratedDTOFRMServiceItem() {
		super();
	}
	public java.math.BigDecimal getDefaultQty() {
        return this.defaultQty;
    }
	public java.lang.Boolean getIsCourier() {
        return this.isCourier;
    }
	public java.lang.Boolean getIsCustomClearance() {
        return this.isCustomClearance;
    }
	public java.lang.Boolean getIsGenset() {
        return this.isGenset;
    }
	public java.lang.Boolean getIsOceanFreight() {
        return this.isOceanFreight;
    }
	public java.lang.Boolean getIsOther() {
        return this.isOther;
    }
	public java.lang.Boolean getIsTrucking() {
        return this.isTrucking;
    }
	public java.lang.Boolean getSendByLocalCurrency() {
        return this.sendByLocalCurrency;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getCommissionItem() {
        return this.commissionItem;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getDefaultUnit() {
        return this.defaultUnit;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getEinvoiceItem() {
        return this.einvoiceItem;
    }
	public com.alrito.common.flatobjects.EntityReferenceData getTaxPlan() {
        return this.taxPlan;
    }
	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
        return this.subsidiaryAccounts;
    }
	public java.lang.String getTaxAuthorityCode() {
        return this.taxAuthorityCode;
    }
	public void setCommissionItem(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.commissionItem = value;
    }
	public void setDefaultQty(java.math.BigDecimal value) {
        this.defaultQty = value;
    }
	public void setDefaultUnit(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.defaultUnit = value;
    }
	public void setEinvoiceItem(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.einvoiceItem = value;
    }
	public void setIsCourier(java.lang.Boolean value) {
        this.isCourier = value;
    }
	public void setIsCustomClearance(java.lang.Boolean value) {
        this.isCustomClearance = value;
    }
	public void setIsGenset(java.lang.Boolean value) {
        this.isGenset = value;
    }
	public void setIsOceanFreight(java.lang.Boolean value) {
        this.isOceanFreight = value;
    }
	public void setIsOther(java.lang.Boolean value) {
        this.isOther = value;
    }
	public void setIsTrucking(java.lang.Boolean value) {
        this.isTrucking = value;
    }
	public void setSendByLocalCurrency(java.lang.Boolean value) {
        this.sendByLocalCurrency = value;
    }
	public void setSubsidiaryAccounts(DTOSubsidiaryOwner value) {
        this.subsidiaryAccounts = value;
    }
	public void setTaxAuthorityCode(java.lang.String value) {
        this.taxAuthorityCode = value;
    }
	public void setTaxPlan(com.alrito.common.flatobjects.EntityReferenceData value) {
        this.taxPlan = value;
    }
}
