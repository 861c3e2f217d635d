/*
 * Pairs a car reference with a driver name text for one detail line over DTODetailLine.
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
public class DTOPickupPlanLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData car;
	/**
	 * The name is free text stored as given; it is not tied to the car reference, so either can
	 * change without the other.
	 */
	private java.lang.String driverName;

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public java.lang.String getDriverName() {
		return driverName;
	}

	public void setDriverName(java.lang.String driverName) {
		this.driverName = driverName;
	}
}
