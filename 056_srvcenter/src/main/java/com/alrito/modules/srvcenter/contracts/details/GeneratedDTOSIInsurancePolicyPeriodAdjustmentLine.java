/*
 * Extends the inherited insurance policy line with a new expiry date and a reference to a new
 * insurance policy, both plain JAXB properties with no validation.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyPeriodAdjustmentLine extends DTOAbsSIInsurancePolicyLine
		implements Serializable {

	private Date newExpiryDate;
	private EntityReferenceData newInsurancePolicy;

	/**
	 * Returns the stored Date instance itself; changing it through this getter changes the line's
	 * new expiry date.
	 */
	public Date getNewExpiryDate() {
		return newExpiryDate;
	}

	public EntityReferenceData getNewInsurancePolicy() {
		return newInsurancePolicy;
	}

	public void setNewExpiryDate(Date newExpiryDate) {
		this.newExpiryDate = newExpiryDate;
	}

	public void setNewInsurancePolicy(EntityReferenceData newInsurancePolicy) {
		this.newInsurancePolicy = newInsurancePolicy;
	}
}
