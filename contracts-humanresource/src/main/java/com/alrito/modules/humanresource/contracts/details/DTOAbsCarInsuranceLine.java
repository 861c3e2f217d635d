/*
 * Stores the pricing inputs and results of a car insurance line, such as day cost, day count,
 * discount, insurance parts, tax and totals, without computing any of them. Each setter writes
 * only its own field, so totals like valueAfterDiscount and valueAfterTax change only when set
 * directly, never when their inputs change. DTOAbsCarInsuranceOfferLine extends this class with
 * vehicle details on top of these same properties.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsCarInsuranceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The Boolean flags may be null as well as true or false; unboxing a null one throws
	 * NullPointerException.
	 */
	private java.lang.Boolean addDriverInsurance;
	private java.lang.Boolean addPassengersInsurance;
	private java.lang.String carType;
	/**
	 * BigDecimal values are immutable, so a stored amount cannot be altered through another
	 * reference to it.
	 */
	private java.math.BigDecimal dayCost;
	private java.math.BigDecimal daysCount;
	/**
	 * Unlike the plain amounts, discount is a separate object stored by reference, not copied,
	 * when set.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTODiscountValueAndPercent discount;
	/**
	 * driverInsuranceValue and passengersInsuranceValue are held apart from the addDriverInsurance
	 * and addPassengersInsurance flags; setting a flag to false does not clear its amount.
	 */
	private java.math.BigDecimal driverInsuranceValue;
	private java.math.BigDecimal estimatedPrice;
	/**
	 * insuranceAddedValue, insurancePerInsurancePercent and insurancePerMinimum are kept separate
	 * from insurancePercent and insuranceValue; nothing in this class links them.
	 */
	private java.math.BigDecimal insuranceAddedValue;
	private java.math.BigDecimal insurancePerInsurancePercent;
	private java.math.BigDecimal insurancePerMinimum;
	private java.math.BigDecimal insurancePercent;
	private java.math.BigDecimal insuranceValue;
	/**
	 * numberOfPassengers is an Integer while daysCount is a BigDecimal, so a day count may carry a
	 * fraction and the passenger count may be null.
	 */
	private java.lang.Integer numberOfPassengers;
	private java.math.BigDecimal passengersInsuranceValue;
	/**
	 * taxPercent and taxValue are stored separately, so setting a new percent leaves the old tax
	 * value in place.
	 */
	private java.math.BigDecimal taxPercent;
	private java.math.BigDecimal taxValue;
	private java.math.BigDecimal valueAfterDiscount;
	private java.math.BigDecimal valueAfterTax;

	public java.lang.Boolean getAddDriverInsurance() {
		return addDriverInsurance;
	}

	public void setAddDriverInsurance(java.lang.Boolean addDriverInsurance) {
		this.addDriverInsurance = addDriverInsurance;
	}

	public java.lang.Boolean getAddPassengersInsurance() {
		return addPassengersInsurance;
	}

	public void setAddPassengersInsurance(java.lang.Boolean addPassengersInsurance) {
		this.addPassengersInsurance = addPassengersInsurance;
	}

	public java.lang.String getCarType() {
		return carType;
	}

	public void setCarType(java.lang.String carType) {
		this.carType = carType;
	}

	public java.math.BigDecimal getDayCost() {
		return dayCost;
	}

	public void setDayCost(java.math.BigDecimal dayCost) {
		this.dayCost = dayCost;
	}

	public java.math.BigDecimal getDaysCount() {
		return daysCount;
	}

	public void setDaysCount(java.math.BigDecimal daysCount) {
		this.daysCount = daysCount;
	}

	public com.alrito.modules.humanresource.contracts.valueobjects.DTODiscountValueAndPercent getDiscount() {
		return discount;
	}

	public void setDiscount(com.alrito.modules.humanresource.contracts.valueobjects.DTODiscountValueAndPercent discount) {
		this.discount = discount;
	}

	public java.math.BigDecimal getDriverInsuranceValue() {
		return driverInsuranceValue;
	}

	public void setDriverInsuranceValue(java.math.BigDecimal driverInsuranceValue) {
		this.driverInsuranceValue = driverInsuranceValue;
	}

	public java.math.BigDecimal getEstimatedPrice() {
		return estimatedPrice;
	}

	public void setEstimatedPrice(java.math.BigDecimal estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}

	public java.math.BigDecimal getInsuranceAddedValue() {
		return insuranceAddedValue;
	}

	public void setInsuranceAddedValue(java.math.BigDecimal insuranceAddedValue) {
		this.insuranceAddedValue = insuranceAddedValue;
	}

	public java.math.BigDecimal getInsurancePerInsurancePercent() {
		return insurancePerInsurancePercent;
	}

	public void setInsurancePerInsurancePercent(java.math.BigDecimal insurancePerInsurancePercent) {
		this.insurancePerInsurancePercent = insurancePerInsurancePercent;
	}

	public java.math.BigDecimal getInsurancePerMinimum() {
		return insurancePerMinimum;
	}

	public void setInsurancePerMinimum(java.math.BigDecimal insurancePerMinimum) {
		this.insurancePerMinimum = insurancePerMinimum;
	}

	public java.math.BigDecimal getInsurancePercent() {
		return insurancePercent;
	}

	public void setInsurancePercent(java.math.BigDecimal insurancePercent) {
		this.insurancePercent = insurancePercent;
	}

	public java.math.BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public void setInsuranceValue(java.math.BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public java.lang.Integer getNumberOfPassengers() {
		return numberOfPassengers;
	}

	public void setNumberOfPassengers(java.lang.Integer numberOfPassengers) {
		this.numberOfPassengers = numberOfPassengers;
	}

	public java.math.BigDecimal getPassengersInsuranceValue() {
		return passengersInsuranceValue;
	}

	public void setPassengersInsuranceValue(java.math.BigDecimal passengersInsuranceValue) {
		this.passengersInsuranceValue = passengersInsuranceValue;
	}

	public java.math.BigDecimal getTaxPercent() {
		return taxPercent;
	}

	public void setTaxPercent(java.math.BigDecimal taxPercent) {
		this.taxPercent = taxPercent;
	}

	public java.math.BigDecimal getTaxValue() {
		return taxValue;
	}

	public void setTaxValue(java.math.BigDecimal taxValue) {
		this.taxValue = taxValue;
	}

	public java.math.BigDecimal getValueAfterDiscount() {
		return valueAfterDiscount;
	}

	public void setValueAfterDiscount(java.math.BigDecimal valueAfterDiscount) {
		this.valueAfterDiscount = valueAfterDiscount;
	}

	/**
	 * Returns whatever was last set; it is not recomputed from valueAfterDiscount and taxValue.
	 */
	public java.math.BigDecimal getValueAfterTax() {
		return valueAfterTax;
	}

	public void setValueAfterTax(java.math.BigDecimal valueAfterTax) {
		this.valueAfterTax = valueAfterTax;
	}
}
