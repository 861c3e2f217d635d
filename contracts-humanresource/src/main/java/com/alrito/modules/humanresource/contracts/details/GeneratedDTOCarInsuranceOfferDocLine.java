package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCarInsuranceOfferDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String carType;
	private java.math.BigDecimal estimatedPrice;
	private java.lang.String maintenanceType;
	private com.alrito.common.flatobjects.EntityReferenceData minInsurance;
	private java.lang.Integer numberOfCars;

	public java.lang.String getCarType() {
		return carType;
	}

	public void setCarType(java.lang.String carType) {
		this.carType = carType;
	}

	public java.math.BigDecimal getEstimatedPrice() {
		return estimatedPrice;
	}

	public void setEstimatedPrice(java.math.BigDecimal estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}

	public java.lang.String getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(java.lang.String maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMinInsurance() {
		return minInsurance;
	}

	public void setMinInsurance(com.alrito.common.flatobjects.EntityReferenceData minInsurance) {
		this.minInsurance = minInsurance;
	}

	public java.lang.Integer getNumberOfCars() {
		return numberOfCars;
	}

	public void setNumberOfCars(java.lang.Integer numberOfCars) {
		this.numberOfCars = numberOfCars;
	}
}
