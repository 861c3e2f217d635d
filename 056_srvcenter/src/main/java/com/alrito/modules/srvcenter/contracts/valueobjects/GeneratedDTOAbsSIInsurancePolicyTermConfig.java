/*
 * Adds two entity-reference properties, a credit and a debit reference, to the base term config
 * and exposes them to JAXB through plain getter and setter pairs. The setters perform no checks,
 * so null is accepted and stored.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsSIInsurancePolicyTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Each setter keeps the very reference it is passed, without copying it. Because the class
	 * uses PROPERTY access, JAXB derives the XML element names from the getter and setter names,
	 * so renaming those methods changes the XML form even if the field names stay the same.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData totalInsurancePriceCredit;
	private com.alrito.common.flatobjects.EntityReferenceData totalInsurancePriceDebit;

	public com.alrito.common.flatobjects.EntityReferenceData getTotalInsurancePriceCredit() {
		return totalInsurancePriceCredit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTotalInsurancePriceDebit() {
		return totalInsurancePriceDebit;
	}

	public void setTotalInsurancePriceCredit(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.totalInsurancePriceCredit = entityReferenceData;
	}

	public void setTotalInsurancePriceDebit(com.alrito.common.flatobjects.EntityReferenceData entityReferenceData) {
		this.totalInsurancePriceDebit = entityReferenceData;
	}

}
