/*
 * An abstract master-file DTO holding a vehicle's record. It covers identity strings, licence,
 * check and purchase dates, numeric counters, references to an owner, custodian and fixed asset,
 * plus insurance info and an attachment. Every field is a plain property with a matching getter
 * and setter, for JAXB property binding and serialization. No method checks or relates values, so
 * any combination, including nulls, is stored as given.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.education.contracts.valueobjects.DTOEDInsuranceInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDBus extends MasterFileDTO implements Serializable {

	/**
	 * A nested value object held by reference. The setter stores the caller's instance, so later
	 * changes to it show through this DTO.
	 */
	private DTOEDInsuranceInfo insuranceInfo;
	/**
	 * Large binary or attached content kept in a DTOLargeData wrapper. It stays null until
	 * setAttachment is called.
	 */
	private DTOLargeData attachment;
	/**
	 * A lightweight reference to another entity, not an embedded copy of it. The same form is used
	 * for custodian and fixedAsset.
	 */
	private EntityReferenceData carOwner;
	private String carEngineNumber;
	/**
	 * Two spare dates with no fixed meaning in this code; they are stored and returned exactly as
	 * given.
	 */
	private Date carExtraDate1;
	private Date carExtraDate2;
	private String carModel;
	private String carNumber;
	private String carSerial;
	/**
	 * Free text with no enumeration or validation here. Any string, including empty or null, is
	 * accepted.
	 */
	private String carStatus;
	private String carStructNumber;
	private String carType;
	private String color;
	private EntityReferenceData custodian;
	/**
	 * The java.util.Date fields are mutable and stored by reference in the setters and getters.
	 * Changing a Date after setting it therefore alters this DTO's value.
	 */
	private Date delegationLicenceDate;
	private EntityReferenceData fixedAsset;
	private Date lastCheckDate;
	/**
	 * Nothing ties licenceEndDate to licenceStartDate. An end date earlier than the start date is
	 * stored without complaint.
	 */
	private Date licenceEndDate;
	private Date licenceStartDate;
	/**
	 * Free text like carStatus; no allowed values are enforced.
	 */
	private String ownership;
	/**
	 * Wrapper types let these two values be null when unknown, which is distinct from zero. No
	 * range check is made, so negative or unlikely values such as year 0 pass through unchanged.
	 */
	private Integer productionYear;
	private Date purchaseDate;
	/**
	 * An odometer-style counter. Being an Integer, it is capped at Integer.MAX_VALUE by its type.
	 */
	private Integer runningKM;

	public DTOEDInsuranceInfo getInsuranceInfo() {
		return insuranceInfo;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public Date getCarExtraDate1() {
		return carExtraDate1;
	}

	public Date getCarExtraDate2() {
		return carExtraDate2;
	}

	public Date getDelegationLicenceDate() {
		return delegationLicenceDate;
	}

	public Date getLastCheckDate() {
		return lastCheckDate;
	}

	public Date getLicenceEndDate() {
		return licenceEndDate;
	}

	public Date getLicenceStartDate() {
		return licenceStartDate;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public EntityReferenceData getCarOwner() {
		return carOwner;
	}

	public EntityReferenceData getCustodian() {
		return custodian;
	}

	public EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public Integer getProductionYear() {
		return productionYear;
	}

	public Integer getRunningKM() {
		return runningKM;
	}

	public String getCarEngineNumber() {
		return carEngineNumber;
	}

	public String getCarModel() {
		return carModel;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getCarSerial() {
		return carSerial;
	}

	public String getCarStatus() {
		return carStatus;
	}

	public String getCarStructNumber() {
		return carStructNumber;
	}

	public String getCarType() {
		return carType;
	}

	public String getColor() {
		return color;
	}

	public String getOwnership() {
		return ownership;
	}

	/**
	 * Setters only assign. They do no null checks, trimming or copying, and the order in which
	 * they are called does not matter because no setter reads another field.
	 */
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setCarEngineNumber(String carEngineNumber) {
		this.carEngineNumber = carEngineNumber;
	}

	public void setCarExtraDate1(Date carExtraDate1) {
		this.carExtraDate1 = carExtraDate1;
	}

	public void setCarExtraDate2(Date carExtraDate2) {
		this.carExtraDate2 = carExtraDate2;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCarOwner(EntityReferenceData carOwner) {
		this.carOwner = carOwner;
	}

	public void setCarSerial(String carSerial) {
		this.carSerial = carSerial;
	}

	public void setCarStatus(String carStatus) {
		this.carStatus = carStatus;
	}

	public void setCarStructNumber(String carStructNumber) {
		this.carStructNumber = carStructNumber;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCustodian(EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public void setDelegationLicenceDate(Date delegationLicenceDate) {
		this.delegationLicenceDate = delegationLicenceDate;
	}

	public void setFixedAsset(EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public void setInsuranceInfo(DTOEDInsuranceInfo insuranceInfo) {
		this.insuranceInfo = insuranceInfo;
	}

	public void setLastCheckDate(Date lastCheckDate) {
		this.lastCheckDate = lastCheckDate;
	}

	public void setLicenceEndDate(Date licenceEndDate) {
		this.licenceEndDate = licenceEndDate;
	}

	public void setLicenceStartDate(Date licenceStartDate) {
		this.licenceStartDate = licenceStartDate;
	}

	public void setOwnership(String ownership) {
		this.ownership = ownership;
	}

	/**
	 * Accepts null to clear the year; unboxing the getter's result into an int without a null
	 * check would throw NullPointerException.
	 */
	public void setProductionYear(Integer productionYear) {
		this.productionYear = productionYear;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	/**
	 * Like setProductionYear, null is accepted and means the reading is unknown.
	 */
	public void setRunningKM(Integer runningKM) {
		this.runningKM = runningKM;
	}

}
