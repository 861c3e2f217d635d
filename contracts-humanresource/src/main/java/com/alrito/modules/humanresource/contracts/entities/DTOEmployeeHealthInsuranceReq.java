/*
 * Extends DocumentFileDTO with a company held as text, an insurance offer reference and a list of
 * DTOEmpHealthInsuranceReqLine rows. It matches DTOEmpHealthInsurDeleteReq field for field apart
 * from the line type.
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
public class DTOEmployeeHealthInsuranceReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Free text with no link to another record, unlike insuranceOffer.
	 */
	private java.lang.String company;
	/**
	 * Empty by default. getDetails returns the live list, so rows can be added in place without
	 * calling setDetails.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceReqLine> details = new java.util.ArrayList<>();
	/**
	 * Null until setInsuranceOffer is called. Nothing here checks it against company.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData insuranceOffer;

	public java.lang.String getCompany() {
		return company;
	}

	public void setCompany(java.lang.String company) {
		this.company = company;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceReqLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceOffer() {
		return insuranceOffer;
	}

	public void setInsuranceOffer(com.alrito.common.flatobjects.EntityReferenceData insuranceOffer) {
		this.insuranceOffer = insuranceOffer;
	}
}
