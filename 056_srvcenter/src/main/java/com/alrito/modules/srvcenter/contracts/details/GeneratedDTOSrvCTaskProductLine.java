/*
 * Describes one task product line through several groups of fields. It holds labor time with an
 * hour price and a total price, a matching pair of manufacturerSR prices, a description, generic
 * dimensions, and four tax slots with a total after taxes. It also refers to a document category,
 * a brad and a model. Each accessor reads or writes only its own field, so every total is whatever
 * a caller last set.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DTO Model for SrvCTaskProductLine Details Line
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCTaskProductLine extends DTODetailLineWithAdditional implements Serializable{ 

	// Model Fields
	private BigDecimal hourPrice;
	/**
	 * laborTime and hourPrice are stored apart from totalPrice. For example, setting laborTime to
	 * 2 and hourPrice to 50 leaves totalPrice unchanged rather than making it 100.
	 */
	private BigDecimal laborTime;
	/**
	 * The manufacturerSR hour and total prices sit beside the line's own prices, and this class
	 * never compares or combines the two sets.
	 */
	private BigDecimal manufacturerSRHourPrice;
	private BigDecimal manufacturerSRTotalPrice;
	/**
	 * Holds a DTOGenericDimensions object by reference, which stays null until
	 * setGenericDimensions is called.
	 */
	private DTOGenericDimensions genericDimensions;
	private DTOMoneyEffectDetails tax1;
	private DTOMoneyEffectDetails tax2;
	private DTOMoneyEffectDetails tax3;
	private DTOMoneyEffectDetails tax4;
	/**
	 * totalAfterTaxes is not recalculated when tax1 through tax4 change.
	 */
	private BigDecimal totalAfterTaxes;
	private BigDecimal totalPrice;
	private String description;
	private EntityReferenceData docCategory;
	/**
	 * The field is named brad and its accessors are getBrad and setBrad, so under property binding
	 * the XML element takes that name.
	 */
	private EntityReferenceData brad;
	private EntityReferenceData model;

	public BigDecimal getHourPrice() {
		return this.hourPrice;
	}

	public BigDecimal getLaborTime() {
		return this.laborTime;
	}

	public BigDecimal getManufacturerSRHourPrice() {
		return this.manufacturerSRHourPrice;
	}

	public BigDecimal getManufacturerSRTotalPrice() {
		return this.manufacturerSRTotalPrice;
	}

	public BigDecimal getTotalAfterTaxes() {
		return this.totalAfterTaxes;
	}

	public BigDecimal getTotalPrice() {
		return this.totalPrice;
	}

	public String getDescription() {
		return this.description;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return this.genericDimensions;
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

	public EntityReferenceData getBrad() {
		return this.brad;
	}

	public EntityReferenceData getDocCategory() {
		return this.docCategory;
	}

	public EntityReferenceData getModel() {
		return this.model;
	}

	public void setBrad(EntityReferenceData brad) {
		this.brad = brad;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDocCategory(EntityReferenceData docCategory) {
		this.docCategory = docCategory;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public void setHourPrice(BigDecimal hourPrice) {
		this.hourPrice = hourPrice;
	}

	public void setLaborTime(BigDecimal laborTime) {
		this.laborTime = laborTime;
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

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
}
