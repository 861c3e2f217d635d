/*
 * Document DTO for a car insurance offer header: currency, insurance company and maintenance type
 * references, an insurance period, insurance and request types as text, and a total estimated
 * price. No value is computed from another; totalEstimatedPrice, for example, is whatever the
 * caller set.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsCarInsuranceOffer extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;
	/**
	 * The period is one DTOTimePeriod object, kept by reference as passed in.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod insurancePeriod;
	/**
	 * insuranceType and requestType are free Strings; their allowed values are not restricted
	 * here.
	 */
	private java.lang.String insuranceType;
	/**
	 * An entity reference here, while GeneratedDTOCarInsuranceOfferDocLine keeps maintenanceType
	 * as a String.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceType;
	private java.lang.String requestType;
	/**
	 * BigDecimal keeps exact decimals and their scale, so 100.0 and 100.00 are unequal under
	 * equals but equal under compareTo; null means no price was set.
	 */
	private java.math.BigDecimal totalEstimatedPrice;

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getInsurancePeriod() {
		return insurancePeriod;
	}

	public void setInsurancePeriod(com.alrito.contracts.common.dtos.DTOTimePeriod insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public java.lang.String getInsuranceType() {
		return insuranceType;
	}

	public void setInsuranceType(java.lang.String insuranceType) {
		this.insuranceType = insuranceType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(com.alrito.common.flatobjects.EntityReferenceData maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public java.lang.String getRequestType() {
		return requestType;
	}

	public void setRequestType(java.lang.String requestType) {
		this.requestType = requestType;
	}

	public java.math.BigDecimal getTotalEstimatedPrice() {
		return totalEstimatedPrice;
	}

	public void setTotalEstimatedPrice(java.math.BigDecimal totalEstimatedPrice) {
		this.totalEstimatedPrice = totalEstimatedPrice;
	}
}
