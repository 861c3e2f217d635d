/*
 * Describes a bus pickup plan document: a date range, the bus and driver as references, the driver
 * name as separate text, and a list of plan lines. Each value is stored and returned unchanged
 * through getter and setter pairs, which JAXB uses under property access.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDBusPickupPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDBusPickupPlan extends DocumentFileDTO implements Serializable {

	private Date fromDate;
	private Date toDate;
	private EntityReferenceData bus;
	/**
	 * driver holds a reference while driverName holds free text. They have separate setters, so
	 * nothing here keeps the two in step.
	 */
	private EntityReferenceData driver;
	/**
	 * Empty rather than null at construction. getPickupPlans returns the live list, so lines added
	 * to it become part of this plan.
	 */
	private List<DTOEDBusPickupPlanLine> pickupPlans = new ArrayList<>();
	private String driverName;

	public GeneratedDTOEDBusPickupPlan() {
		super();
	}

	public Date getFromDate() {
		return this.fromDate;
	}

	public Date getToDate() {
		return this.toDate;
	}

	public EntityReferenceData getBus() {
		return this.bus;
	}

	public EntityReferenceData getDriver() {
		return this.driver;
	}

	public List<DTOEDBusPickupPlanLine> getPickupPlans() {
		return this.pickupPlans;
	}

	public String getDriverName() {
		return this.driverName;
	}

	public void setBus(EntityReferenceData bus) {
		this.bus = bus;
	}

	public void setDriver(EntityReferenceData driver) {
		this.driver = driver;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setPickupPlans(List<DTOEDBusPickupPlanLine> pickupPlans) {
		this.pickupPlans = pickupPlans;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
