package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentalUnit extends MasterFileDTO implements Serializable {

	private DTOREUnitModelInfo unitInfo;
	private EntityReferenceData buyer;
	private java.math.BigDecimal gardenArea;
	private DTOSiteDimensions site;
	private BigDecimal unitPrice;
	private EntityReferenceData unitModel;
	private EntityReferenceData owner;
	private com.alrito.common.flatobjects.EntityReferenceData reservationDoc;
	private EntityReferenceData salesDocContract;
	private EntityReferenceData unitContract;
	private EntityReferenceData openingRentContract;
	private com.alrito.common.flatobjects.EntityReferenceData openingSalesContract;
	private EntityReferenceData waiverDoc;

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

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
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

	public com.alrito.common.flatobjects.EntityReferenceData getReservationDoc() {
		return reservationDoc;
	}

	public void setReservationDoc(com.alrito.common.flatobjects.EntityReferenceData reservationDoc) {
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

	public com.alrito.common.flatobjects.EntityReferenceData getOpeningSalesContract() {
		return openingSalesContract;
	}

	public void setOpeningSalesContract(com.alrito.common.flatobjects.EntityReferenceData openingSalesContract) {
		this.openingSalesContract = openingSalesContract;
	}

	public EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public void setWaiverDoc(EntityReferenceData waiverDoc) {
		this.waiverDoc = waiverDoc;
	}

}
