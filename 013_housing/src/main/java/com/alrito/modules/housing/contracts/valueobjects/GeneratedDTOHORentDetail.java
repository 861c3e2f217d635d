/*
 * Carries the terms of a rent (amount, period, worth date, office reference and fees) as a
 * serializable bean bound to XML through its getter and setter pairs. All fields start null and
 * change only through the setters. Nothing validates or computes across them, so feesAmount is
 * stored with no tie to rentValue or rentPeriod, and a missing value simply stays null.
 */
package com.alrito.modules.housing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
@SuppressWarnings("unused")
public abstract class GeneratedDTOHORentDetail implements Serializable {	
	
	private java.math.BigDecimal rentValue;	
	private com.alrito.contracts.common.dtos.DTOTimePeriod rentPeriod;	
	private java.util.Date worthDate;	
	private com.alrito.common.flatobjects.EntityReferenceData realestateOffice;	
	private java.math.BigDecimal feesAmount;
	/**
	 * A plain String, so any text is kept exactly as given; it is not checked against a fixed set
	 * of fee kinds.
	 */
	private String feesType;
		

	


	public java.math.BigDecimal getFeesAmount() {
		return feesAmount;
	}


	public String getFeesType() {
		return feesType;
	}


	public com.alrito.common.flatobjects.EntityReferenceData getRealestateOffice() {
		return realestateOffice;
	}


	public com.alrito.contracts.common.dtos.DTOTimePeriod getRentPeriod() {
		return rentPeriod;
	}


	public java.math.BigDecimal getRentValue() {
		return rentValue;		
	}


	public java.util.Date getWorthDate() {
		return worthDate;
	}


	public void setFeesAmount(java.math.BigDecimal feesAmount) {
		this.feesAmount = feesAmount;
	}


	public void setFeesType(String feesType) {
		this.feesType = feesType;
	}


	public void setRealestateOffice(
			com.alrito.common.flatobjects.EntityReferenceData realestateOffice) {
		this.realestateOffice = realestateOffice;
	}


	public void setRentPeriod(
			com.alrito.contracts.common.dtos.DTOTimePeriod rentPeriod) {
		this.rentPeriod = rentPeriod;
	}


	public void setRentValue(java.math.BigDecimal rentValue) {
		this.rentValue = rentValue;
	}


	public void setWorthDate(java.util.Date worthDate) {
		this.worthDate = worthDate;
	}





	
}
