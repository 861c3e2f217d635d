/*
 * Extends the inherited insurance policy line with a new insurance date, a new expiry date and a
 * reference to the new insurance policy, each a plain JAXB property.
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
public abstract class GeneratedDTOSIInsurancePolicyRenewalLine extends DTOAbsSIInsurancePolicyLine
		implements Serializable {

	private Date newExpiryDate;
	private Date newInsuranceDate;
	private EntityReferenceData newInsurancePolicy;

	/**
	 * The two new dates are stored independently and nothing here checks their order, and each
	 * getter returns the stored mutable Date itself.
	 */
	public Date getNewExpiryDate() {
		return newExpiryDate;
	}

	public Date getNewInsuranceDate() {
		return newInsuranceDate;
	}

	public EntityReferenceData getNewInsurancePolicy() {
		return newInsurancePolicy;
	}

	public void setNewExpiryDate(Date newExpiryDate) {
		this.newExpiryDate = newExpiryDate;
	}

	public void setNewInsuranceDate(Date newInsuranceDate) {
		this.newInsuranceDate = newInsuranceDate;
	}

	public void setNewInsurancePolicy(EntityReferenceData newInsurancePolicy) {
		this.newInsurancePolicy = newInsurancePolicy;
	}
}
