package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsurancePolicyLine extends com.alrito.modules.humanresource.contracts.details.DTOAbsCarInsuranceLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData car;
	private com.alrito.contracts.common.dtos.DTOLargeData insuranceDoc;
	private java.lang.String maintenanceType;

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getInsuranceDoc() {
		return insuranceDoc;
	}

	public void setInsuranceDoc(com.alrito.contracts.common.dtos.DTOLargeData insuranceDoc) {
		this.insuranceDoc = insuranceDoc;
	}

	public java.lang.String getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(java.lang.String maintenanceType) {
		this.maintenanceType = maintenanceType;
	}
}
