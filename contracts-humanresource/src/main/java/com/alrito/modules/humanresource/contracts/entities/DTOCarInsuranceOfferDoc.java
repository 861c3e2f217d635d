package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsuranceOfferDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData basedOnRequest;
	private com.alrito.common.flatobjects.FlatObjectList details;
	private com.alrito.common.flatobjects.EntityReferenceData installmentDetails;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insurancePeriod;
	private java.math.BigDecimal totalInsurancePrice;

	public com.alrito.common.flatobjects.EntityReferenceData getBasedOnRequest() {
		return basedOnRequest;
	}

	public void setBasedOnRequest(com.alrito.common.flatobjects.EntityReferenceData basedOnRequest) {
		this.basedOnRequest = basedOnRequest;
	}

	public com.alrito.common.flatobjects.FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(com.alrito.common.flatobjects.FlatObjectList details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDetails() {
		return installmentDetails;
	}

	public void setInstallmentDetails(com.alrito.common.flatobjects.EntityReferenceData installmentDetails) {
		this.installmentDetails = installmentDetails;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getInsurancePeriod() {
		return insurancePeriod;
	}

	public void setInsurancePeriod(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	public java.math.BigDecimal getTotalInsurancePrice() {
		return totalInsurancePrice;
	}

	public void setTotalInsurancePrice(java.math.BigDecimal totalInsurancePrice) {
		this.totalInsurancePrice = totalInsurancePrice;
	}
}
