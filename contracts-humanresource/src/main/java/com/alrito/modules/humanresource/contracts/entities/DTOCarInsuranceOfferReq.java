/*
 * Adds a list of DTOCarInsuranceOfferReqLine rows to what DTOAbsCarInsuranceOffer already holds.
 * Unlike the DTOs next to it, this one does not extend DocumentFileDTO directly.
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
public class DTOCarInsuranceOfferReq extends com.alrito.modules.humanresource.contracts.entities.DTOAbsCarInsuranceOffer implements java.io.Serializable {
	/**
	 * Starts empty. getDetails hands back this same list object, so callers that add rows change
	 * the DTO.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferReqLine> details = new java.util.ArrayList<>();

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferReqLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarInsuranceOfferReqLine> details) {
		this.details = details;
	}
}
