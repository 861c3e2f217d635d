/*
 * Holds one line of a bus pickup plan: the bus and employee references, a free-text driver name,
 * pickup and return times and places, and remarks. It is a mutable bean on
 * DTODetailLineWithAdditional whose getter and setter pairs are what JAXB binds under property
 * access. Setters store values unchecked, so nulls are kept and no order between pickup and return
 * times is enforced.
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
public abstract class GeneratedDTOEDBusPickupPlanLine extends DTODetailLineWithAdditional implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData bus;
	private String driverName;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Both times are mutable java.util.Date objects kept by reference; a pickup at 07:30 and a
	 * return at 14:00 are separate objects, and changing either after setting it changes the plan.
	 */
	private Date pickupTime;
	private String pickupPlace;
	private Date returnTime;
	private String returnPlace;
	private String remarks;

	public GeneratedDTOEDBusPickupPlanLine() {
		super();
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBus() {
		return bus;
	}

	public String getDriverName() {
		return driverName;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public Date getPickupTime() {
		return pickupTime;
	}

	public String getPickupPlace() {
		return pickupPlace;
	}

	public Date getReturnTime() {
		return returnTime;
	}

	public String getReturnPlace() {
		return returnPlace;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setBus(com.alrito.common.flatobjects.EntityReferenceData bus) {
		this.bus = bus;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setPickupTime(Date pickupTime) {
		this.pickupTime = pickupTime;
	}

	public void setPickupPlace(String pickupPlace) {
		this.pickupPlace = pickupPlace;
	}

	public void setReturnTime(Date returnTime) {
		this.returnTime = returnTime;
	}

	public void setReturnPlace(String returnPlace) {
		this.returnPlace = returnPlace;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
