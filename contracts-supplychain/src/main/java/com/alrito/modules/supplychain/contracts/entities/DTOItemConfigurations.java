/*
 * Gathers an item configuration master file: capability flags such as lot, size, color, serial and
 * packaging tracking, plus sale, purchase, return and manufacture permissions. Next to most flags
 * sits a DTOItemConfigurationDetail field with a matching name. Every field is a plain property
 * with a getter and setter that JAXB uses, since the access type is PROPERTY. Nothing in the class
 * ties a flag to its detail, so a flag may be true while its detail is null, or the reverse. Any
 * such check must be made by the code that fills or reads this object.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemConfigurationDetail;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemConfigurations extends MasterFileDTO implements Serializable {

	/**
	 * Its name partner hasActivePercentage is a BigDecimal, not a Boolean, so code that treats the
	 * has* fields alike must handle this pair separately.
	 */
	private DTOItemConfigurationDetail activePercentConfig;
	private DTOItemConfigurationDetail colorConfigurations;
	/**
	 * Compare with compareTo rather than equals, because BigDecimal.equals also compares scale:
	 * 5.0 and 5.00 are not equal under equals, though compareTo returns 0.
	 */
	private BigDecimal hasActivePercentage;
	/**
	 * The flags are Boolean wrappers, so each has three states: true, false, and null when unset.
	 * Unboxing a null, as in if (getHasColor()), throws NullPointerException, so test with
	 * Boolean.TRUE.equals(...).
	 */
	private Boolean hasColor;
	private Boolean hasExpiry;
	/**
	 * Same BigDecimal handling as hasActivePercentage. Nothing here checks any relation between
	 * the active and inactive values.
	 */
	private BigDecimal hasInActivePercentage;
	private Boolean hasLot;
	private Boolean hasMeasures;
	private Boolean hasPackages;
	private Boolean hasRevisions;
	/**
	 * hasSerial is a String, unlike the other has* fields, so it carries a text value. Compare it
	 * with equals, not ==, and expect null when it is unset.
	 */
	private String hasSerial;
	private Boolean hasSize;
	private Boolean hasSubItem;
	/**
	 * This class holds no detail field of its own for hasTwoSerials.
	 */
	private Boolean hasTwoSerials;
	private DTOItemConfigurationDetail inActivePercentConfig;
	/**
	 * itemType is free text; no enum or check limits which values it takes.
	 */
	private String itemType;
	private DTOItemConfigurationDetail lotIdConfigurations;
	/**
	 * manufacturable, purchasable, replaceable, returnable and sellable are also wrapper Booleans
	 * with a null state, so the same unboxing rule applies.
	 */
	private Boolean manufacturable;
	private DTOItemConfigurationDetail measuresConfigurations;
	/**
	 * overDraftPolicy and trackCostOnWares are references to other entities, not flags, so they
	 * hold an EntityReferenceData that may be null.
	 */
	private EntityReferenceData overDraftPolicy;
	private DTOItemConfigurationDetail packagingConfigurations;
	private Boolean purchasable;
	private Boolean replaceable;
	private Boolean returnable;
	private DTOItemConfigurationDetail revisionIdConfigurations;
	private Boolean sellable;
	private DTOItemConfigurationDetail serialNumberConfigurations;
	private DTOItemConfigurationDetail sizeConfigurations;
	private DTOItemConfigurationDetail subItemConfig;
	private EntityReferenceData trackCostOnWares;

	/**
	 * Returns the same detail instance that was set, not a copy.
	 */
	public DTOItemConfigurationDetail getActivePercentConfig() {
		return activePercentConfig;
	}

	public void setActivePercentConfig(DTOItemConfigurationDetail activePercentConfig) {
		this.activePercentConfig = activePercentConfig;
	}

	public DTOItemConfigurationDetail getColorConfigurations() {
		return colorConfigurations;
	}

	public void setColorConfigurations(DTOItemConfigurationDetail colorConfigurations) {
		this.colorConfigurations = colorConfigurations;
	}

	/**
	 * Returns the stored BigDecimal as is; BigDecimal is immutable, so the caller cannot change
	 * the DTO through it.
	 */
	public BigDecimal getHasActivePercentage() {
		return hasActivePercentage;
	}

	public void setHasActivePercentage(BigDecimal hasActivePercentage) {
		this.hasActivePercentage = hasActivePercentage;
	}

	/**
	 * Returns null, not false, when hasColor was never set.
	 */
	public Boolean getHasColor() {
		return hasColor;
	}

	public void setHasColor(Boolean hasColor) {
		this.hasColor = hasColor;
	}

	public Boolean getHasExpiry() {
		return hasExpiry;
	}

	public void setHasExpiry(Boolean hasExpiry) {
		this.hasExpiry = hasExpiry;
	}

	public BigDecimal getHasInActivePercentage() {
		return hasInActivePercentage;
	}

	public void setHasInActivePercentage(BigDecimal hasInActivePercentage) {
		this.hasInActivePercentage = hasInActivePercentage;
	}

	public Boolean getHasLot() {
		return hasLot;
	}

	public void setHasLot(Boolean hasLot) {
		this.hasLot = hasLot;
	}

	public Boolean getHasMeasures() {
		return hasMeasures;
	}

	public void setHasMeasures(Boolean hasMeasures) {
		this.hasMeasures = hasMeasures;
	}

	public Boolean getHasPackages() {
		return hasPackages;
	}

	public void setHasPackages(Boolean hasPackages) {
		this.hasPackages = hasPackages;
	}

	public Boolean getHasRevisions() {
		return hasRevisions;
	}

	public void setHasRevisions(Boolean hasRevisions) {
		this.hasRevisions = hasRevisions;
	}

	/**
	 * Returns whatever text was set, including null; no trimming or case change is applied.
	 */
	public String getHasSerial() {
		return hasSerial;
	}

	public void setHasSerial(String hasSerial) {
		this.hasSerial = hasSerial;
	}

	public Boolean getHasSize() {
		return hasSize;
	}

	public void setHasSize(Boolean hasSize) {
		this.hasSize = hasSize;
	}

	public Boolean getHasSubItem() {
		return hasSubItem;
	}

	public void setHasSubItem(Boolean hasSubItem) {
		this.hasSubItem = hasSubItem;
	}

	public Boolean getHasTwoSerials() {
		return hasTwoSerials;
	}

	public void setHasTwoSerials(Boolean hasTwoSerials) {
		this.hasTwoSerials = hasTwoSerials;
	}

	public DTOItemConfigurationDetail getInActivePercentConfig() {
		return inActivePercentConfig;
	}

	public void setInActivePercentConfig(DTOItemConfigurationDetail inActivePercentConfig) {
		this.inActivePercentConfig = inActivePercentConfig;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public DTOItemConfigurationDetail getLotIdConfigurations() {
		return lotIdConfigurations;
	}

	public void setLotIdConfigurations(DTOItemConfigurationDetail lotIdConfigurations) {
		this.lotIdConfigurations = lotIdConfigurations;
	}

	public Boolean getManufacturable() {
		return manufacturable;
	}

	public void setManufacturable(Boolean manufacturable) {
		this.manufacturable = manufacturable;
	}

	public DTOItemConfigurationDetail getMeasuresConfigurations() {
		return measuresConfigurations;
	}

	public void setMeasuresConfigurations(DTOItemConfigurationDetail measuresConfigurations) {
		this.measuresConfigurations = measuresConfigurations;
	}

	public EntityReferenceData getOverDraftPolicy() {
		return overDraftPolicy;
	}

	public void setOverDraftPolicy(EntityReferenceData overDraftPolicy) {
		this.overDraftPolicy = overDraftPolicy;
	}

	public DTOItemConfigurationDetail getPackagingConfigurations() {
		return packagingConfigurations;
	}

	public void setPackagingConfigurations(DTOItemConfigurationDetail packagingConfigurations) {
		this.packagingConfigurations = packagingConfigurations;
	}

	public Boolean getPurchasable() {
		return purchasable;
	}

	public void setPurchasable(Boolean purchasable) {
		this.purchasable = purchasable;
	}

	public Boolean getReplaceable() {
		return replaceable;
	}

	public void setReplaceable(Boolean replaceable) {
		this.replaceable = replaceable;
	}

	public Boolean getReturnable() {
		return returnable;
	}

	public void setReturnable(Boolean returnable) {
		this.returnable = returnable;
	}

	public DTOItemConfigurationDetail getRevisionIdConfigurations() {
		return revisionIdConfigurations;
	}

	public void setRevisionIdConfigurations(DTOItemConfigurationDetail revisionIdConfigurations) {
		this.revisionIdConfigurations = revisionIdConfigurations;
	}

	public Boolean getSellable() {
		return sellable;
	}

	public void setSellable(Boolean sellable) {
		this.sellable = sellable;
	}

	public DTOItemConfigurationDetail getSerialNumberConfigurations() {
		return serialNumberConfigurations;
	}

	public void setSerialNumberConfigurations(DTOItemConfigurationDetail serialNumberConfigurations) {
		this.serialNumberConfigurations = serialNumberConfigurations;
	}

	public DTOItemConfigurationDetail getSizeConfigurations() {
		return sizeConfigurations;
	}

	public void setSizeConfigurations(DTOItemConfigurationDetail sizeConfigurations) {
		this.sizeConfigurations = sizeConfigurations;
	}

	public DTOItemConfigurationDetail getSubItemConfig() {
		return subItemConfig;
	}

	public void setSubItemConfig(DTOItemConfigurationDetail subItemConfig) {
		this.subItemConfig = subItemConfig;
	}

	public EntityReferenceData getTrackCostOnWares() {
		return trackCostOnWares;
	}

	/**
	 * Accepts null, which clears the reference; no setter in this class validates its argument.
	 */
	public void setTrackCostOnWares(EntityReferenceData trackCostOnWares) {
		this.trackCostOnWares = trackCostOnWares;
	}
}
