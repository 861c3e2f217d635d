/*
 * Carries a serializable, JAXB-bound pair of EntityReferenceData references, one for a document
 * category and one for an insurance company, with no logic beyond its accessors.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPricesData implements java.io.Serializable {
	/**
	 * Both references start null and no method here defaults them, so readers must handle either
	 * one being absent.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData hmsDocCategory;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceCompany;

	public com.alrito.common.flatobjects.EntityReferenceData getHmsDocCategory() {
		return hmsDocCategory;
	}

	public void setHmsDocCategory(com.alrito.common.flatobjects.EntityReferenceData hmsDocCategory) {
		this.hmsDocCategory = hmsDocCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
}
