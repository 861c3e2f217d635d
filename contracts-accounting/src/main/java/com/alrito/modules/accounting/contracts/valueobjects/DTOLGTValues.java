/*
 * Groups the amounts, percentages, dates and recipient reference of one LGT. The main value is a
 * DTOMoney, while every other amount and rate, including currencyRate, is a bare BigDecimal. No
 * method here converts between these numbers or links them.
 */
package com.alrito.modules.accounting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOLGTValues implements java.io.Serializable {
	/**
	 * The covered amount and covered percentage are stored separately. Setting one does not update
	 * the other, so a caller that uses both has to set both.
	 */
	private java.math.BigDecimal coveredAmount;
	private java.math.BigDecimal coveredPercentage;
	private java.math.BigDecimal currencyRate;
	private com.alrito.common.flatobjects.EntityReferenceData deliveredTo;
	/**
	 * Like the covered fields, facilitiesAmount and facilitiesPercentage are independent, and
	 * nothing in this class ties either of them to lgtValue.
	 */
	private java.math.BigDecimal facilitiesAmount;
	private java.math.BigDecimal facilitiesPercentage;
	/**
	 * Fees also come as a percentage and a value held apart, and neither is computed from the
	 * other here.
	 */
	private java.math.BigDecimal feesPercentage;
	private java.math.BigDecimal feesValue;
	/**
	 * fromDate and toDate bound a period, but nothing here checks that fromDate comes first or
	 * that either one is set.
	 */
	private java.util.Date fromDate;
	private com.alrito.contracts.common.dtos.DTOMoney lgtValue;
	private java.util.Date toDate;

	public java.math.BigDecimal getCoveredAmount() {
		return coveredAmount;
	}

	public void setCoveredAmount(java.math.BigDecimal coveredAmount) {
		this.coveredAmount = coveredAmount;
	}

	public java.math.BigDecimal getCoveredPercentage() {
		return coveredPercentage;
	}

	public void setCoveredPercentage(java.math.BigDecimal coveredPercentage) {
		this.coveredPercentage = coveredPercentage;
	}

	public java.math.BigDecimal getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(java.math.BigDecimal currencyRate) {
		this.currencyRate = currencyRate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeliveredTo() {
		return deliveredTo;
	}

	public void setDeliveredTo(com.alrito.common.flatobjects.EntityReferenceData deliveredTo) {
		this.deliveredTo = deliveredTo;
	}

	public java.math.BigDecimal getFacilitiesAmount() {
		return facilitiesAmount;
	}

	public void setFacilitiesAmount(java.math.BigDecimal facilitiesAmount) {
		this.facilitiesAmount = facilitiesAmount;
	}

	public java.math.BigDecimal getFacilitiesPercentage() {
		return facilitiesPercentage;
	}

	public void setFacilitiesPercentage(java.math.BigDecimal facilitiesPercentage) {
		this.facilitiesPercentage = facilitiesPercentage;
	}

	public java.math.BigDecimal getFeesPercentage() {
		return feesPercentage;
	}

	public void setFeesPercentage(java.math.BigDecimal feesPercentage) {
		this.feesPercentage = feesPercentage;
	}

	public java.math.BigDecimal getFeesValue() {
		return feesValue;
	}

	public void setFeesValue(java.math.BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.contracts.common.dtos.DTOMoney getLgtValue() {
		return lgtValue;
	}

	public void setLgtValue(com.alrito.contracts.common.dtos.DTOMoney lgtValue) {
		this.lgtValue = lgtValue;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
