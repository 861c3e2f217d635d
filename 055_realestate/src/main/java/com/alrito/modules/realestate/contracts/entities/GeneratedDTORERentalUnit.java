/*
 * Abstract estate DTO extending DTOAbsREEstate with unit details: model info, site dimensions,
 * garden area, price and cost amounts, plus references to the buyer, owner, unit model, fixed
 * asset, payment method and several contract and document records. Every member is a private field
 * with a plain getter and setter; nothing is computed, validated or cross-checked, and JAXB writes
 * each pair as an element named after the property.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentalUnit extends DTOAbsREEstate implements Serializable {

	/**
	 * Value object held by reference; the getter hands back the stored instance rather than a
	 * copy.
	 */
	private DTOREUnitModelInfo unitInfo;
	private EntityReferenceData buyer;
	/**
	 * Written as java.math.BigDecimal, the same type as the imported BigDecimal used for
	 * fixedAssetCost; no scale or sign rule is applied to either.
	 */
	private java.math.BigDecimal gardenArea;
	private DTOSiteDimensions site;
	private java.math.BigDecimal unitPrice;
	private EntityReferenceData unitModel;
	private EntityReferenceData owner;
	/**
	 * The reservation, sales, unit, opening and waiver references below are independent fields;
	 * setting one does not clear or update another, so any consistency between them depends on
	 * whatever fills this object.
	 */
	private EntityReferenceData reservationDoc;
	private EntityReferenceData salesDocContract;
	private EntityReferenceData unitContract;
	private EntityReferenceData openingRentContract;
	private EntityReferenceData openingSalesContract;
	private EntityReferenceData waiverDoc;
	/**
	 * fixedAssetCost and fixedAsset are likewise set separately, so a cost can be present while
	 * the asset reference is null, or the reverse.
	 */
	private BigDecimal fixedAssetCost;
	private EntityReferenceData fixedAsset;
	private EntityReferenceData salesPaymentMethod;

	/**
	 * Public no-arg constructor that subclasses chain to; JAXB needs a no-arg constructor on the
	 * concrete class it instantiates.
	 */
	public GeneratedDTORERentalUnit() {
	}

	public DTOREUnitModelInfo getUnitInfo() {
		return unitInfo;
	}

	public void setUnitInfo(DTOREUnitModelInfo unitInfo) {
		this.unitInfo = unitInfo;
	}

	public EntityReferenceData getBuyer() {
		return buyer;
	}

	public void setBuyer(EntityReferenceData buyer) {
		this.buyer = buyer;
	}

	public java.math.BigDecimal getGardenArea() {
		return gardenArea;
	}

	public void setGardenArea(java.math.BigDecimal gardenArea) {
		this.gardenArea = gardenArea;
	}

	public DTOSiteDimensions getSite() {
		return site;
	}

	public void setSite(DTOSiteDimensions site) {
		this.site = site;
	}

	public java.math.BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(java.math.BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public EntityReferenceData getUnitModel() {
		return unitModel;
	}

	public void setUnitModel(EntityReferenceData unitModel) {
		this.unitModel = unitModel;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public EntityReferenceData getReservationDoc() {
		return reservationDoc;
	}

	public void setReservationDoc(EntityReferenceData reservationDoc) {
		this.reservationDoc = reservationDoc;
	}

	public EntityReferenceData getSalesDocContract() {
		return salesDocContract;
	}

	public void setSalesDocContract(EntityReferenceData salesDocContract) {
		this.salesDocContract = salesDocContract;
	}

	public EntityReferenceData getUnitContract() {
		return unitContract;
	}

	public void setUnitContract(EntityReferenceData unitContract) {
		this.unitContract = unitContract;
	}

	public EntityReferenceData getOpeningRentContract() {
		return openingRentContract;
	}

	public void setOpeningRentContract(EntityReferenceData openingRentContract) {
		this.openingRentContract = openingRentContract;
	}

	public EntityReferenceData getOpeningSalesContract() {
		return openingSalesContract;
	}

	public void setOpeningSalesContract(EntityReferenceData openingSalesContract) {
		this.openingSalesContract = openingSalesContract;
	}

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public void setWaiverDoc(EntityReferenceData waiverDoc) {
		this.waiverDoc = waiverDoc;
	}

	public BigDecimal getFixedAssetCost() {
		return fixedAssetCost;
	}

	public void setFixedAssetCost(BigDecimal fixedAssetCost) {
		this.fixedAssetCost = fixedAssetCost;
	}

	public EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public EntityReferenceData getSalesPaymentMethod() {
		return salesPaymentMethod;
	}

	public void setSalesPaymentMethod(EntityReferenceData salesPaymentMethod) {
		this.salesPaymentMethod = salesPaymentMethod;
	}

}
