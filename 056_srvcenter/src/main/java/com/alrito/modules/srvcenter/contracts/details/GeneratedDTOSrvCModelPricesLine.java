/*
 * Holds one price line that pairs brand and model references with an hour price and a total price,
 * a manufacturer version of each, and a recurrence distance in km.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCModelPricesLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal manufacturerSRHourPrice;
	/**
	 * Each total is stored as given and is never computed from an hour price here, so a caller
	 * that changes an hour price must also update the matching total.
	 */
	private BigDecimal manufacturerSRTotalPrice;
	private BigDecimal recurEveryKM;
	private BigDecimal totalPrice;
	private EntityReferenceData brand;
	private EntityReferenceData model;

	public BigDecimal getManufacturerSRHourPrice() {
		return manufacturerSRHourPrice;
	}

	public BigDecimal getManufacturerSRTotalPrice() {
		return manufacturerSRTotalPrice;
	}

	/**
	 * This distance is stored as a BigDecimal, zero and null are accepted unchanged, and this
	 * class does not use it to schedule anything.
	 */
	public BigDecimal getRecurEveryKM() {
		return recurEveryKM;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public EntityReferenceData getBrand() {
		return brand;
	}

	public EntityReferenceData getModel() {
		return model;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public void setManufacturerSRHourPrice(BigDecimal manufacturerSRHourPrice) {
		this.manufacturerSRHourPrice = manufacturerSRHourPrice;
	}

	public void setManufacturerSRTotalPrice(BigDecimal manufacturerSRTotalPrice) {
		this.manufacturerSRTotalPrice = manufacturerSRTotalPrice;
	}

	public void setModel(EntityReferenceData model) {
		this.model = model;
	}

	public void setRecurEveryKM(BigDecimal recurEveryKM) {
		this.recurEveryKM = recurEveryKM;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
}
