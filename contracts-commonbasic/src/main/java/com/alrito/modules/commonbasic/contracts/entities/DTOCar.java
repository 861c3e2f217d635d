/*
 * Record describing a car through free-text fields, references to other entities, a nested
 * insurance value object, a price and a running distance. It performs no validation or conversion:
 * each getter returns exactly what its setter stored, null until set. XML binding runs through the
 * accessor pairs.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInsuranceInfo;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCar extends MasterFileDTO implements Serializable {

	private EntityReferenceData brand;
	private String carModel;
	private String carNumber;
	private String carSerial;
	/**
	 * Status and type are free strings, and this class enforces no set of allowed values for them.
	 */
	private String carStatus;
	private String carStructNumber;
	private String carType;
	private String color;
	private EntityReferenceData custodian;
	/**
	 * The insurance details are a nested value object stored by reference. Changes made through
	 * the returned object affect this car.
	 */
	private DTOInsuranceInfo insuranceInfo;
	/**
	 * The passenger count is held as an entity reference, not as a number, so it cannot be used in
	 * arithmetic directly.
	 */
	private EntityReferenceData numberOfPassangers;
	/**
	 * BigDecimal keeps the price as an exact decimal. Null means no price was given, which is
	 * different from a zero price.
	 */
	private BigDecimal price;
	/**
	 * Integer wrapper that may be null; unboxing it without a check throws NullPointerException.
	 */
	private Integer runningKM;

	public EntityReferenceData getBrand() {
		return brand;
	}

	public void setBrand(EntityReferenceData brand) {
		this.brand = brand;
	}

	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getCarSerial() {
		return carSerial;
	}

	public void setCarSerial(String carSerial) {
		this.carSerial = carSerial;
	}

	public String getCarStatus() {
		return carStatus;
	}

	public void setCarStatus(String carStatus) {
		this.carStatus = carStatus;
	}

	public String getCarStructNumber() {
		return carStructNumber;
	}

	public void setCarStructNumber(String carStructNumber) {
		this.carStructNumber = carStructNumber;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public EntityReferenceData getCustodian() {
		return custodian;
	}

	public void setCustodian(EntityReferenceData custodian) {
		this.custodian = custodian;
	}

	public DTOInsuranceInfo getInsuranceInfo() {
		return insuranceInfo;
	}

	public void setInsuranceInfo(DTOInsuranceInfo insuranceInfo) {
		this.insuranceInfo = insuranceInfo;
	}

	public EntityReferenceData getNumberOfPassangers() {
		return numberOfPassangers;
	}

	public void setNumberOfPassangers(EntityReferenceData numberOfPassangers) {
		this.numberOfPassangers = numberOfPassangers;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getRunningKM() {
		return runningKM;
	}

	public void setRunningKM(Integer runningKM) {
		this.runningKM = runningKM;
	}
}
