/*
 * Extends the inherited insurance policy line with an old value, a new value and a reference to a
 * new insurance policy, all stored as given through JAXB properties.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIInsurancePolicyValueAdjustmentLine extends DTOAbsSIInsurancePolicyLine
		implements Serializable {

	private BigDecimal newValue;
	private BigDecimal oldValue;
	private EntityReferenceData newInsurancePolicy;

	public BigDecimal getNewValue() {
		return newValue;
	}

	public BigDecimal getOldValue() {
		return oldValue;
	}

	public EntityReferenceData getNewInsurancePolicy() {
		return newInsurancePolicy;
	}

	public void setNewInsurancePolicy(EntityReferenceData newInsurancePolicy) {
		this.newInsurancePolicy = newInsurancePolicy;
	}

	/**
	 * New and old values are kept with no comparison between them, so a difference such as 1200
	 * minus 1000 giving 200 is not computed or stored here.
	 */
	public void setNewValue(BigDecimal newValue) {
		this.newValue = newValue;
	}

	public void setOldValue(BigDecimal oldValue) {
		this.oldValue = oldValue;
	}
}
