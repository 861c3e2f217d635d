/*
 * Adds a single insuranceDoc property of type DTOLegalDoc to the inherited car-insurance line
 * fields, exposed through a getter and setter pair for JAXB and Java serialization.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsurancePolicyLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceOfferLine implements java.io.Serializable {
	/**
	 * Holds null until the setter is called.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insuranceDoc;

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getInsuranceDoc() {
		return insuranceDoc;
	}

	/**
	 * Accepts null and keeps the very object passed; the getter returns that same object.
	 */
	public void setInsuranceDoc(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc insuranceDoc) {
		this.insuranceDoc = insuranceDoc;
	}
}
