/*
 * Describes a document on top of DocumentFileDTO with two entity references, a DTOLegalDoc value,
 * a total price and two line lists: DTOCarInsuranceOfferDocLine rows and DTOCarInsOfferInstallLine
 * rows. Each property is a plain field behind a getter and setter, with no validation and no
 * derived values. The object holds whatever the caller or the XML binder last set.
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
public class DTOCarInsuranceOfferDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Held as EntityReferenceData and null until setBasedOnRequest is called, because nothing here
	 * initialises it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData basedOnRequest;
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferDocLine> details = new java.util.ArrayList<>();
	/**
	 * Kept apart from details with its own row type. Both lists start empty, and each setter swaps
	 * only its own list reference.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsOfferInstallLine> installmentDetails = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;
	/**
	 * Typed as a DTOLegalDoc value rather than a pair of dates. It stays null unless set.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insurancePeriod;
	/**
	 * Stored exactly as given, because nothing in this class sums the detail or installment lines
	 * into it. BigDecimal.equals also compares scale, so 100.0 and 100.00 are not equal, while
	 * compareTo treats them as the same.
	 */
	private java.math.BigDecimal totalInsurancePrice;

	public com.alrito.common.flatobjects.EntityReferenceData getBasedOnRequest() {
		return basedOnRequest;
	}

	public void setBasedOnRequest(com.alrito.common.flatobjects.EntityReferenceData basedOnRequest) {
		this.basedOnRequest = basedOnRequest;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferDocLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferDocLine> details) {
		this.details = details;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsOfferInstallLine> getInstallmentDetails() {
		return installmentDetails;
	}

	public void setInstallmentDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsOfferInstallLine> installmentDetails) {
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
