/*
 * Stores the extra data of a car delivery document on top of DTOAbsCarDeliveryDoc: two decimal
 * readings, twelve Boolean flags, five attachment slots, an expected return date and a
 * delivery-type reference. Each getter returns its field and each setter overwrites it, so call
 * order never matters and nothing is validated. JAXB binds the getter/setter pairs under PROPERTY
 * access. Being abstract, the class is only ever instantiated through a concrete subclass.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOCarDeliveryDoc extends DTOAbsCarDeliveryDoc implements Serializable{

	/**
	 * The readings are BigDecimal, so a fractional value such as 3.75 is kept exactly. No unit or
	 * range is attached to either reading, and null means the reading was not recorded.
	 */
	private BigDecimal fuelGaugeReading;
	private BigDecimal odometer;

	/**
	 * Boolean wrappers give three states: TRUE, FALSE and null for "not answered". An expression
	 * like if (getJack()) unboxes and throws NullPointerException when the value is null;
	 * Boolean.TRUE.equals(getJack()) treats null as false instead.
	 */
	private Boolean advertisementPermit;
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	private Boolean carLicense;
	private Boolean fireExtinguisher;
	private Boolean gasolineCard;
	private Boolean jack;
	private Boolean spareTire;
	private Boolean wheelWrench;

	/**
	 * These are five fixed, independent slots rather than a list. Filling slot 3 does not require
	 * slots 1 and 2, so a reader must check each slot for null on its own.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;

	/**
	 * java.util.Date is mutable, and the getter returns the stored object itself. Calling setTime
	 * on the returned value therefore changes this document's expected return date, so copy it
	 * when it must not be shared.
	 */
	private Date expectedReturnDate;

	private EntityReferenceData deliveryType;

	public BigDecimal getFuelGaugeReading() {
		return fuelGaugeReading;
	}

	public BigDecimal getOdometer() {
		return odometer;
	}

	public Boolean getAdvertisementPermit() {
		return advertisementPermit;
	}

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public Boolean getB5() {
		return b5;
	}

	public Boolean getCarLicense() {
		return carLicense;
	}

	public Boolean getFireExtinguisher() {
		return fireExtinguisher;
	}

	public Boolean getGasolineCard() {
		return gasolineCard;
	}

	public Boolean getJack() {
		return jack;
	}

	public Boolean getSpareTire() {
		return spareTire;
	}

	public Boolean getWheelWrench() {
		return wheelWrench;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public Date getExpectedReturnDate() {
		return expectedReturnDate;
	}

	public EntityReferenceData getDeliveryType() {
		return deliveryType;
	}

	public void setAdvertisementPermit(Boolean advertisementPermit){
		this.advertisementPermit=advertisementPermit;
	}

	public void setAttachment1(DTOLargeData attachment1){
		this.attachment1=attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2){
		this.attachment2=attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3){
		this.attachment3=attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4){
		this.attachment4=attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5){
		this.attachment5=attachment5;
	}

	public void setB1(Boolean b1){
		this.b1=b1;
	}

	public void setB2(Boolean b2){
		this.b2=b2;
	}

	public void setB3(Boolean b3){
		this.b3=b3;
	}

	public void setB4(Boolean b4){
		this.b4=b4;
	}

	public void setB5(Boolean b5){
		this.b5=b5;
	}

	public void setCarLicense(Boolean carLicense){
		this.carLicense=carLicense;
	}

	public void setDeliveryType(EntityReferenceData deliveryType){
		this.deliveryType=deliveryType;
	}

	public void setExpectedReturnDate(Date expectedReturnDate){
		this.expectedReturnDate=expectedReturnDate;
	}

	public void setFireExtinguisher(Boolean fireExtinguisher){
		this.fireExtinguisher=fireExtinguisher;
	}

	public void setFuelGaugeReading(BigDecimal fuelGaugeReading){
		this.fuelGaugeReading=fuelGaugeReading;
	}

	public void setGasolineCard(Boolean gasolineCard){
		this.gasolineCard=gasolineCard;
	}

	public void setJack(Boolean jack){
		this.jack=jack;
	}

	public void setOdometer(BigDecimal odometer){
		this.odometer=odometer;
	}

	public void setSpareTire(Boolean spareTire){
		this.spareTire=spareTire;
	}

	public void setWheelWrench(Boolean wheelWrench){
		this.wheelWrench=wheelWrench;
	}

}
