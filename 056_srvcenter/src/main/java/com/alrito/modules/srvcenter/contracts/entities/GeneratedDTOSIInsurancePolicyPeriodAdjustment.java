/*
 * Holds a change to a policy's period on top of DTOAbsSICustomerInsurancePolicyIssuance: a new
 * expiry date plus the adjustment lines, which JAXB reads and writes through the getters and
 * setters.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyPeriodAdjustment extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	/**
	 * The getter returns this same mutable Date, so edits to the returned object alter the DTO.
	 */
	private java.util.Date newExpiryDate;
	/**
	 * Stays empty until replaced, so callers get a list rather than null.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyPeriodAdjustmentLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyPeriodAdjustmentLine>();

	public java.util.Date getNewExpiryDate() {
		return newExpiryDate;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyPeriodAdjustmentLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyPeriodAdjustmentLine> details) {
		this.details = details;
	}

	public void setNewExpiryDate(java.util.Date newExpiryDate) {
		this.newExpiryDate = newExpiryDate;
	}
}
