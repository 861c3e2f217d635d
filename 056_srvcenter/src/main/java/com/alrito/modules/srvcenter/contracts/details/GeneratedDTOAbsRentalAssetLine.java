/*
 * Carries the pricing and period values of one rental-asset line on top of
 * DTODetailLineWithAdditional, for XML binding and Java serialization. It is a plain holder:
 * private fields with getters and setters, and no computation or validation. No method reads two
 * fields together, so nothing is derived from these values in this class.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRentalAssetLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Day and hour prices and the day and hour thresholds are independent BigDecimals. The class
	 * does not compare the greaterThan and lessThanOrEqual values with each other, does not check
	 * their signs, and does not require any of them to be set.
	 */
	private java.math.BigDecimal dayPrice;
	private java.math.BigDecimal greaterThanDays;
	private java.math.BigDecimal greaterThanHours;
	private java.math.BigDecimal hourPrice;
	private java.math.BigDecimal lessThanOrEqualDays;
	private java.math.BigDecimal lessThanOrEqualHours;
	/**
	 * fromDate and toDate are stored separately with no ordering check, so a toDate earlier than
	 * fromDate is kept as given. Both are mutable Date objects held by reference.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;
	/**
	 * Five classifier references handled the same way; each is independent and may be null.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;

	public java.math.BigDecimal getDayPrice() {
		return dayPrice;
	}

	public java.math.BigDecimal getGreaterThanDays() {
		return greaterThanDays;
	}

	public java.math.BigDecimal getGreaterThanHours() {
		return greaterThanHours;
	}

	public java.math.BigDecimal getHourPrice() {
		return hourPrice;
	}

	public java.math.BigDecimal getLessThanOrEqualDays() {
		return lessThanOrEqualDays;
	}

	public java.math.BigDecimal getLessThanOrEqualHours() {
		return lessThanOrEqualHours;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	/**
	 * Setters appear in alphabetical order and simply overwrite their field, null included.
	 */
	public void setDayPrice(java.math.BigDecimal dayPrice) {
		this.dayPrice = dayPrice;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setGreaterThanDays(java.math.BigDecimal greaterThanDays) {
		this.greaterThanDays = greaterThanDays;
	}

	public void setGreaterThanHours(java.math.BigDecimal greaterThanHours) {
		this.greaterThanHours = greaterThanHours;
	}

	public void setHourPrice(java.math.BigDecimal hourPrice) {
		this.hourPrice = hourPrice;
	}

	public void setLessThanOrEqualDays(java.math.BigDecimal lessThanOrEqualDays) {
		this.lessThanOrEqualDays = lessThanOrEqualDays;
	}

	public void setLessThanOrEqualHours(java.math.BigDecimal lessThanOrEqualHours) {
		this.lessThanOrEqualHours = lessThanOrEqualHours;
	}

	public void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

}
