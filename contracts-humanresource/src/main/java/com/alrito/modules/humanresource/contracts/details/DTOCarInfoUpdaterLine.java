/*
 * Pairs current values of a car with new ones. Current dimensions, driver, running kilometres and
 * status sit beside a new driver, new running kilometres, a new status and an update date. Current
 * and new status use different types, an entity reference against a String, so code copying one to
 * the other must convert. Nothing here compares current and new values; the class only stores
 * them.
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
public class DTOCarInfoUpdaterLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData car;
	/**
	 * Dimensions value object from the commonbasic module, stored by reference.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions currentDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData currentDriver;
	/**
	 * Integer holds up to 2147483647; being boxed it can be null, and unboxing null throws
	 * NullPointerException.
	 */
	private java.lang.Integer currentRunningKM;
	private com.alrito.common.flatobjects.EntityReferenceData currentStatus;
	private com.alrito.common.flatobjects.EntityReferenceData newDriver;
	/**
	 * No check that newRunningKM is at least currentRunningKM, so a lower reading is kept as
	 * given.
	 */
	private java.lang.Integer newRunningKM;
	/**
	 * Plain String, unlike currentStatus, which is an entity reference.
	 */
	private java.lang.String newStatus;
	/**
	 * Mutable Date kept by reference, not copied.
	 */
	private java.util.Date updateDate;

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getCurrentDimensions() {
		return currentDimensions;
	}

	public void setCurrentDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions currentDimensions) {
		this.currentDimensions = currentDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentDriver() {
		return currentDriver;
	}

	public void setCurrentDriver(com.alrito.common.flatobjects.EntityReferenceData currentDriver) {
		this.currentDriver = currentDriver;
	}

	public java.lang.Integer getCurrentRunningKM() {
		return currentRunningKM;
	}

	public void setCurrentRunningKM(java.lang.Integer currentRunningKM) {
		this.currentRunningKM = currentRunningKM;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(com.alrito.common.flatobjects.EntityReferenceData currentStatus) {
		this.currentStatus = currentStatus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewDriver() {
		return newDriver;
	}

	/**
	 * Replaces the new driver reference with no comparison to currentDriver, so both may point at
	 * the same driver.
	 */
	public void setNewDriver(com.alrito.common.flatobjects.EntityReferenceData newDriver) {
		this.newDriver = newDriver;
	}

	public java.lang.Integer getNewRunningKM() {
		return newRunningKM;
	}

	public void setNewRunningKM(java.lang.Integer newRunningKM) {
		this.newRunningKM = newRunningKM;
	}

	public java.lang.String getNewStatus() {
		return newStatus;
	}

	public void setNewStatus(java.lang.String newStatus) {
		this.newStatus = newStatus;
	}

	public java.util.Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(java.util.Date updateDate) {
		this.updateDate = updateDate;
	}
}
