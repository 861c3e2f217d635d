/*
 * Holds a change to a policy's value on top of DTOAbsSICustomerInsurancePolicyIssuance: the new
 * value as a BigDecimal and the adjustment lines, both of which JAXB moves through the getters and
 * setters.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyValueAdjustment extends DTOAbsSICustomerInsurancePolicyIssuance implements Serializable{

	/**
	 * There is no sign or scale check, so a negative, zero or null value is kept exactly as set.
	 */
	private java.math.BigDecimal newValue;
	/**
	 * Empty at creation, so getDetails returns a list before any setter is called.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyValueAdjustmentLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyValueAdjustmentLine>();

	public java.math.BigDecimal getNewValue() {
		return newValue;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyValueAdjustmentLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyValueAdjustmentLine> details) {
		this.details = details;
	}

	public void setNewValue(java.math.BigDecimal newValue) {
		this.newValue = newValue;
	}
}
