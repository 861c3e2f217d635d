/*
 * Extends the car insurance line with the vehicle being insured: references to a car and a brand
 * plus free-text model, chassis, color, maintenance type, plate and serial values. All pricing
 * properties come from the parent, so one instance carries both the vehicle and its price fields,
 * and the inherited accessors are bound alongside these.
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
public class DTOAbsCarInsuranceOfferLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceLine implements java.io.Serializable {
	/**
	 * car and carBrand are entity references, while carModel is plain text and is not tied to the
	 * brand reference by any code here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData car;
	private com.alrito.common.flatobjects.EntityReferenceData carBrand;
	private java.lang.String carModel;
	private java.lang.String chassisNumber;
	private java.lang.String color;
	private java.lang.String maintenanceType;
	private java.lang.String plateNumber;
	private java.lang.String serialNumber;

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(com.alrito.common.flatobjects.EntityReferenceData carBrand) {
		this.carBrand = carBrand;
	}

	public java.lang.String getCarModel() {
		return carModel;
	}

	public void setCarModel(java.lang.String carModel) {
		this.carModel = carModel;
	}

	public java.lang.String getChassisNumber() {
		return chassisNumber;
	}

	public void setChassisNumber(java.lang.String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public java.lang.String getColor() {
		return color;
	}

	public void setColor(java.lang.String color) {
		this.color = color;
	}

	public java.lang.String getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(java.lang.String maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	/**
	 * Plate, chassis and serial numbers are plain strings with no format or uniqueness check in
	 * this class.
	 */
	public java.lang.String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(java.lang.String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public java.lang.String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(java.lang.String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
