/*
 * Carries one line of a bus information update as a mutable JAXB bean on
 * DTODetailLineWithAdditional, pairing the current driver, running kilometres and status with new
 * values beside them. Fields are read and written only through their getter and setter pairs,
 * which JAXB binds under property access. Setters store the argument as given with no check, so
 * null and any mix of current and new values are accepted.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDBusInfoUpdaterLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * java.util.Date is mutable and is kept by reference, so a caller that changes the Date it
	 * passed in also changes this line's update date.
	 */
	private Date updateDate;
	private com.alrito.common.flatobjects.EntityReferenceData bus;
	private com.alrito.common.flatobjects.EntityReferenceData currentDriver;
	private com.alrito.common.flatobjects.EntityReferenceData newDriver;
	/**
	 * Boxed Integer, so a reading may be left null; getters then return null, and unboxing that
	 * into an int throws NullPointerException.
	 */
	private Integer currentRunningKM;
	private Integer newRunningKM;
	private String currentStatus;
	private String newStatus;
	
	public GeneratedDTOEDBusInfoUpdaterLine() {
		super();
	}
	
	public Date getUpdateDate() {
		return updateDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBus() {
		return bus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrentDriver() {
		return currentDriver;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewDriver() {
		return newDriver;
	}

	public Integer getCurrentRunningKM() {
		return currentRunningKM;
	}

	public Integer getNewRunningKM() {
		return newRunningKM;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public String getNewStatus() {
		return newStatus;
	}

	public void setBus(com.alrito.common.flatobjects.EntityReferenceData bus) {
		this.bus = bus;
	}

	public void setCurrentDriver(com.alrito.common.flatobjects.EntityReferenceData currentDriver) {
		this.currentDriver = currentDriver;
	}

	public void setCurrentRunningKM(Integer currentRunningKM) {
		this.currentRunningKM = currentRunningKM;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setNewDriver(com.alrito.common.flatobjects.EntityReferenceData newDriver) {
		this.newDriver = newDriver;
	}

	public void setNewRunningKM(Integer newRunningKM) {
		this.newRunningKM = newRunningKM;
	}

	public void setNewStatus(String newStatus) {
		this.newStatus = newStatus;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

}
