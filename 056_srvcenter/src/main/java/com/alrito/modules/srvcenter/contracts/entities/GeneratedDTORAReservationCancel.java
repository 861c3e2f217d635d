/*
 * Holds the data of a reservation cancellation as an abstract JAXB-bound document carrier
 * extending DocumentFileDTO. It keeps a cancel discount value and a rate as BigDecimal, and a
 * from/to period split into separate date and time fields. It also holds references to currency,
 * customer, rental asset and subsidiary, plus two free strings for the cancel reason and a ledger
 * transaction request id. No method derives or checks anything; each getter returns exactly what
 * its setter last stored.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORAReservationCancel extends DocumentFileDTO implements Serializable {
	/**
	 * Both amounts use BigDecimal, so the scale is kept as set; neither is defaulted, and a fresh
	 * object holds null.
	 */
	private BigDecimal cancelDiscValue;
	private BigDecimal rate;
	/**
	 * Dates and times of day are kept in separate java.util.Date fields, so each pair must be read
	 * together to get a full point in time. Nothing here combines them or checks that the from
	 * pair comes before the to pair.
	 */
	private Date fromDate;
	private Date fromTime;
	private Date toDate;
	private Date toTime;
	private EntityReferenceData currency;
	private EntityReferenceData customer;
	private EntityReferenceData rentalAsset;
	private EntityReferenceData subsidiary;
	private String cancelReason;
	private String ledgerTransReqId;

	public BigDecimal getCancelDiscValue() {
		return this.cancelDiscValue;
	}

	public BigDecimal getRate() {
		return this.rate;
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getFromTime() {
		return this.fromTime;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public Date getToTime() {
		return this.toTime;
	}

	public EntityReferenceData getCurrency() {
		return this.currency;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getRentalAsset() {
		return this.rentalAsset;
	}

	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}

	public String getCancelReason() {
		return this.cancelReason;
	}

	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}

	public void setCancelDiscValue(BigDecimal cancelDiscValue) {
		this.cancelDiscValue = cancelDiscValue;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public void setRentalAsset(EntityReferenceData rentalAsset) {
		this.rentalAsset = rentalAsset;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}

}
