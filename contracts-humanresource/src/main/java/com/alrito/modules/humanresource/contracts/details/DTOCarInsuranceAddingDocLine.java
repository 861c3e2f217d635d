package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsuranceAddingDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.Boolean addDriverInsurance;
	private java.lang.Boolean addPassengersInsurance;
	private com.alrito.common.flatobjects.EntityReferenceData car;
	private java.math.BigDecimal dayCost;
	private java.math.BigDecimal driverInsuranceValue;
	private com.alrito.contracts.common.dtos.DTOLargeData insuranceDoc;
	private java.math.BigDecimal insurancePerInsurancePercent;
	private java.math.BigDecimal insurancePercent;
	private java.math.BigDecimal insuranceValue;
	private java.lang.String maintenanceType;
	private java.math.BigDecimal passengersInsuranceValue;

	public java.lang.Boolean getAddDriverInsurance() {
		return addDriverInsurance;
	}

	public void setAddDriverInsurance(java.lang.Boolean addDriverInsurance) {
		this.addDriverInsurance = addDriverInsurance;
	}

	public java.lang.Boolean getAddPassengersInsurance() {
		return addPassengersInsurance;
	}

	public void setAddPassengersInsurance(java.lang.Boolean addPassengersInsurance) {
		this.addPassengersInsurance = addPassengersInsurance;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public java.math.BigDecimal getDayCost() {
		return dayCost;
	}

	public void setDayCost(java.math.BigDecimal dayCost) {
		this.dayCost = dayCost;
	}

	public java.math.BigDecimal getDriverInsuranceValue() {
		return driverInsuranceValue;
	}

	public void setDriverInsuranceValue(java.math.BigDecimal driverInsuranceValue) {
		this.driverInsuranceValue = driverInsuranceValue;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getInsuranceDoc() {
		return insuranceDoc;
	}

	public void setInsuranceDoc(com.alrito.contracts.common.dtos.DTOLargeData insuranceDoc) {
		this.insuranceDoc = insuranceDoc;
	}

	public java.math.BigDecimal getInsurancePerInsurancePercent() {
		return insurancePerInsurancePercent;
	}

	public void setInsurancePerInsurancePercent(java.math.BigDecimal insurancePerInsurancePercent) {
		this.insurancePerInsurancePercent = insurancePerInsurancePercent;
	}

	public java.math.BigDecimal getInsurancePercent() {
		return insurancePercent;
	}

	public void setInsurancePercent(java.math.BigDecimal insurancePercent) {
		this.insurancePercent = insurancePercent;
	}

	public java.math.BigDecimal getInsuranceValue() {
		return insuranceValue;
	}

	public void setInsuranceValue(java.math.BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public java.lang.String getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(java.lang.String maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public java.math.BigDecimal getPassengersInsuranceValue() {
		return passengersInsuranceValue;
	}

	public void setPassengersInsuranceValue(java.math.BigDecimal passengersInsuranceValue) {
		this.passengersInsuranceValue = passengersInsuranceValue;
	}
}
