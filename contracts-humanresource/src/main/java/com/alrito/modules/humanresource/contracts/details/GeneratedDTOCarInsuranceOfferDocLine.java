/*
 * Abstract line extending DTOAbsCarInsuranceLine with a maintenance type, a minimum insurance
 * amount and a car count; a subclass supplies the concrete type.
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
public abstract class GeneratedDTOCarInsuranceOfferDocLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceLine implements java.io.Serializable {
	/**
	 * Held as a String here, whereas DTOAbsCarInsuranceOffer holds its maintenanceType as an
	 * entity reference, so copying between the two needs a conversion.
	 */
	private java.lang.String maintenanceType;
	private java.math.BigDecimal minInsurance;
	/**
	 * Boxed Integer; null means unset, which is distinct from 0.
	 */
	private java.lang.Integer numberOfCars;

	public java.lang.String getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(java.lang.String maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public java.math.BigDecimal getMinInsurance() {
		return minInsurance;
	}

	public void setMinInsurance(java.math.BigDecimal minInsurance) {
		this.minInsurance = minInsurance;
	}

	public java.lang.Integer getNumberOfCars() {
		return numberOfCars;
	}

	public void setNumberOfCars(java.lang.Integer numberOfCars) {
		this.numberOfCars = numberOfCars;
	}
}
