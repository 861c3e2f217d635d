/*
 * Gathers details of a used car as twelve text fields plus one bank reference, with a getter and
 * setter per field that JAXB uses as XML properties under property access. The class is abstract
 * and extends only Object, so concrete subclasses supply the instances, and no method checks or
 * converts any value.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOUsedCarInfo implements Serializable {

	/**
	 * Counter, year and price are kept as String, not numbers, so no format or range is enforced
	 * here and a reader must parse them and handle null, empty or non-numeric text.
	 */
	private String kmCounter;
	private String manufactureYear;
	private String carCategory;
	private String carNum;
	private String engineNum;
	private String chassisNo;
	private String carModel;
	private String carColor;
	private String licenseTo;
	/**
	 * bank is the only non-string field; it holds an EntityReferenceData and stays null until set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private String payType;
	private String wantedPrice;
	private String otherRemarks;

	/**
	 * The no-argument constructor leaves all thirteen fields null, which is the state JAXB starts
	 * from before it calls the setters with XML values.
	 */
	public GeneratedDTOUsedCarInfo() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return this.bank;
	}

	public String getCarCategory() {
		return this.carCategory;
	}

	public String getCarColor() {
		return this.carColor;
	}

	public String getCarModel() {
		return this.carModel;
	}

	public String getCarNum() {
		return this.carNum;
	}

	public String getChassisNo() {
		return this.chassisNo;
	}

	public String getEngineNum() {
		return this.engineNum;
	}

	public String getKmCounter() {
		return this.kmCounter;
	}

	public String getLicenseTo() {
		return this.licenseTo;
	}

	public String getManufactureYear() {
		return this.manufactureYear;
	}

	public String getOtherRemarks() {
		return this.otherRemarks;
	}

	public String getPayType() {
		return this.payType;
	}

	public String getWantedPrice() {
		return this.wantedPrice;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData newValue) {
		this.bank = newValue;
	}

	public void setCarCategory(String newValue) {
		this.carCategory = newValue;
	}

	public void setCarColor(String newValue) {
		this.carColor = newValue;
	}

	public void setCarModel(String newValue) {
		this.carModel = newValue;
	}

	public void setCarNum(String newValue) {
		this.carNum = newValue;
	}

	public void setChassisNo(String newValue) {
		this.chassisNo = newValue;
	}

	public void setEngineNum(String newValue) {
		this.engineNum = newValue;
	}

	public void setKmCounter(String newValue) {
		this.kmCounter = newValue;
	}

	public void setLicenseTo(String newValue) {
		this.licenseTo = newValue;
	}

	public void setManufactureYear(String newValue) {
		this.manufactureYear = newValue;
	}

	public void setOtherRemarks(String newValue) {
		this.otherRemarks = newValue;
	}

	public void setPayType(String newValue) {
		this.payType = newValue;
	}

	/**
	 * Stores the text unchanged; a price written as "1,200" is neither converted nor checked.
	 */
	public void setWantedPrice(String newValue) {
		this.wantedPrice = newValue;
	}

}
