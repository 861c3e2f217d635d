/*
 * Stores one entry for a rentalAsset as a JAXB value object extending DTOLocalEntity: day and hour
 * prices, day and hour counts, four dates, and references to the invoice and the asset. The class
 * computes no total or duration and does not relate numOfDays or numOfHours to fromDateTime and
 * toDateTime. Every setter accepts any value, null included.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORARentalAssetEntry extends DTOLocalEntity
		implements Serializable {

    /**
     * Prices and counts are BigDecimal, whose equals also compares scale: new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false while compareTo returns 0, so
     * compare numOfDays or prices with compareTo.
     */
    private java.math.BigDecimal dayPrice;
    private java.math.BigDecimal hourPrice;
    private java.math.BigDecimal numOfDays;
    private java.math.BigDecimal numOfHours;
    /**
     * java.util.Date is mutable and the setters keep the caller's instance, so changing a Date
     * after setFromDateTime, for example with setTime, also changes this entry; pass a copy if the
     * caller reuses the Date.
     */
    private java.util.Date creationDate;
    private java.util.Date fromDateTime;
    private java.util.Date toDateTime;
    private java.util.Date valueDate;
    private EntityReferenceData invoice;
    private EntityReferenceData rentalAsset;
	public GeneratedDTORARentalAssetEntry() {
	}

 	public java.math.BigDecimal getDayPrice() {
		return this.dayPrice;
	}

 	public java.math.BigDecimal getHourPrice() {
		return this.hourPrice;
	}

 	public java.math.BigDecimal getNumOfDays() {
		return this.numOfDays;
	}

 	public java.math.BigDecimal getNumOfHours() {
		return this.numOfHours;
	}

 	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

 	public java.util.Date getFromDateTime() {
		return this.fromDateTime;
	}

 	public java.util.Date getToDateTime() {
		return this.toDateTime;
	}

 	public java.util.Date getValueDate() {
		return this.valueDate;
	}

 	public EntityReferenceData getInvoice() {
		return this.invoice;
	}

 	public EntityReferenceData getRentalAsset() {
		return this.rentalAsset;
	}

	/**
	 * Nothing here checks that fromDateTime comes before toDateTime or how creationDate and
	 * valueDate relate; each date is stored on its own.
	 */
	public void setCreationDate(java.util.Date creationDate) {
		 this.creationDate = creationDate;
	}

	public void setDayPrice(java.math.BigDecimal dayPrice) {
		 this.dayPrice = dayPrice;
	}

	public void setFromDateTime(java.util.Date fromDateTime) {
		 this.fromDateTime = fromDateTime;
	}

	public void setHourPrice(java.math.BigDecimal hourPrice) {
		 this.hourPrice = hourPrice;
	}

	public void setInvoice(EntityReferenceData invoice) {
		 this.invoice = invoice;
	}

	public void setNumOfDays(java.math.BigDecimal numOfDays) {
		 this.numOfDays = numOfDays;
	}

	public void setNumOfHours(java.math.BigDecimal numOfHours) {
		 this.numOfHours = numOfHours;
	}

	public void setRentalAsset(EntityReferenceData rentalAsset) {
		 this.rentalAsset = rentalAsset;
	}

	public void setToDateTime(java.util.Date toDateTime) {
		 this.toDateTime = toDateTime;
	}

	public void setValueDate(java.util.Date valueDate) {
		 this.valueDate = valueDate;
	}

}
