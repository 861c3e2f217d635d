/*
 * Abstract sales-document DTO that carries rental state, period, rates and a total as plain JAXB
 * properties. Each field has a getter and setter that store and return the value unchanged, with
 * no validation, conversion or cross-field logic, so any consistency between period, counts and
 * prices must be kept by whoever fills the object. PROPERTY access binds through these accessor
 * pairs, so renaming one renames its element.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRARentalInvoiceRequest extends DTOSalesDocument implements Serializable{

	/**
	 * Boxed Boolean, so the flag has three states and stays null until set; unboxing a null into
	 * boolean throws NullPointerException.
	 */
	private java.lang.Boolean assetReservationCancelled;
	public java.lang.Boolean getAssetReservationCancelled(){return this.assetReservationCancelled;}
	public void setAssetReservationCancelled(java.lang.Boolean assetReservationCancelled){this.assetReservationCancelled = assetReservationCancelled;}
	private java.lang.Boolean assetReservationConfirmed;
	public java.lang.Boolean getAssetReservationConfirmed(){return this.assetReservationConfirmed;}
	public void setAssetReservationConfirmed(java.lang.Boolean assetReservationConfirmed){this.assetReservationConfirmed = assetReservationConfirmed;}
	/**
	 * References to other entities are held as EntityReferenceData values and assigned as given,
	 * with no lookup or null check.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData cancelDocument;
	public com.alrito.common.flatobjects.EntityReferenceData getCancelDocument(){return this.cancelDocument;}
	public void setCancelDocument(com.alrito.common.flatobjects.EntityReferenceData cancelDocument){this.cancelDocument = cancelDocument;}
	/**
	 * Rates are BigDecimal, so their scale is whatever the caller set; nothing rounds or compares
	 * them here.
	 */
	private java.math.BigDecimal dayPrice;
	public java.math.BigDecimal getDayPrice(){return this.dayPrice;}
	public void setDayPrice(java.math.BigDecimal dayPrice){this.dayPrice = dayPrice;}
	/**
	 * Date is mutable and the setter stores the caller's object, so later changes to that object,
	 * or to one taken from the getter, change this DTO.
	 */
	private java.util.Date fromDate;
	public java.util.Date getFromDate(){return this.fromDate;}
	public void setFromDate(java.util.Date fromDate){this.fromDate = fromDate;}
	/**
	 * The combined date-time field is separate from fromDate and fromTime; setting one never
	 * updates the others.
	 */
	private java.util.Date fromDateTime;
	public java.util.Date getFromDateTime(){return this.fromDateTime;}
	public void setFromDateTime(java.util.Date fromDateTime){this.fromDateTime = fromDateTime;}
	private java.util.Date fromTime;
	public java.util.Date getFromTime(){return this.fromTime;}
	public void setFromTime(java.util.Date fromTime){this.fromTime = fromTime;}
	private java.math.BigDecimal hourPrice;
	public java.math.BigDecimal getHourPrice(){return this.hourPrice;}
	public void setHourPrice(java.math.BigDecimal hourPrice){this.hourPrice = hourPrice;}
	/**
	 * Counts are BigDecimal, so a fractional value such as 1.5 days is accepted and stored as is.
	 */
	private java.math.BigDecimal numOfDays;
	public java.math.BigDecimal getNumOfDays(){return this.numOfDays;}
	public void setNumOfDays(java.math.BigDecimal numOfDays){this.numOfDays = numOfDays;}
	private java.math.BigDecimal numOfHours;
	public java.math.BigDecimal getNumOfHours(){return this.numOfHours;}
	public void setNumOfHours(java.math.BigDecimal numOfHours){this.numOfHours = numOfHours;}
	private com.alrito.common.flatobjects.EntityReferenceData paymentTemplate;
	public com.alrito.common.flatobjects.EntityReferenceData getPaymentTemplate(){return this.paymentTemplate;}
	public void setPaymentTemplate(com.alrito.common.flatobjects.EntityReferenceData paymentTemplate){this.paymentTemplate = paymentTemplate;}
	private com.alrito.common.flatobjects.EntityReferenceData rentalAsset;
	public com.alrito.common.flatobjects.EntityReferenceData getRentalAsset(){return this.rentalAsset;}
	public void setRentalAsset(com.alrito.common.flatobjects.EntityReferenceData rentalAsset){this.rentalAsset = rentalAsset;}
	/**
	 * Another nullable Boolean flag; callers testing it must handle null apart from false.
	 */
	private java.lang.Boolean requestIsInvoiced;
	public java.lang.Boolean getRequestIsInvoiced(){return this.requestIsInvoiced;}
	public void setRequestIsInvoiced(java.lang.Boolean requestIsInvoiced){this.requestIsInvoiced = requestIsInvoiced;}
	private java.util.Date toDate;
	public java.util.Date getToDate(){return this.toDate;}
	public void setToDate(java.util.Date toDate){this.toDate = toDate;}
	private java.util.Date toDateTime;
	public java.util.Date getToDateTime(){return this.toDateTime;}
	public void setToDateTime(java.util.Date toDateTime){this.toDateTime = toDateTime;}
	private java.util.Date toTime;
	public java.util.Date getToTime(){return this.toTime;}
	public void setToTime(java.util.Date toTime){this.toTime = toTime;}
	/**
	 * Stored, never computed: with dayPrice 100 and numOfDays 3, totalRentalValue is 300 only if a
	 * caller sets 300; otherwise it keeps its last value or null.
	 */
	private java.math.BigDecimal totalRentalValue;
	public java.math.BigDecimal getTotalRentalValue(){return this.totalRentalValue;}
	public void setTotalRentalValue(java.math.BigDecimal totalRentalValue){this.totalRentalValue = totalRentalValue;}

	 /**
	  * No-argument constructor that concrete subclasses chain to and that JAXB relies on to
	  * instantiate bound classes.
	  */
	 public GeneratedDTOAbsRARentalInvoiceRequest(){
	 }

}
