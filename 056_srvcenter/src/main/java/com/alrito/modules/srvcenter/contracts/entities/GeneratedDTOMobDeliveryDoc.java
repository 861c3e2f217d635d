/*
 * Holds a delivery document on top of DocumentFileDTO: a list of delivery lines, references to a
 * salesman, courier, deliver-to party and region, and a second list of time-check lines. Both
 * lists begin as empty ArrayLists, and their getters hand out the live lists, so callers add lines
 * directly to the returned list. The single-valued references start null and, like every other
 * member, are bound through JAXB property accessors.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryTimeCheckLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMobDeliveryDoc extends DocumentFileDTO implements Serializable{ 


	// Details
	private List<DTOMobDeliveryDocLine> details = new ArrayList<>();
	// Salesman
	private EntityReferenceData salesMan;
	// Courier
	private EntityReferenceData courier;
	// Deliver To
	private EntityReferenceData deliverTo;
	// Region
	private EntityReferenceData region;
	/**
	 * Independent of details; no code here ties a time-check line to a particular delivery line.
	 */
	private List<DTOMobDeliveryTimeCheckLine> timeCheckLines = new ArrayList<>();

	// Details

	public List<DTOMobDeliveryDocLine> getDetails() {
		 return details;
	}
	// Salesman

	public EntityReferenceData getSalesMan() {
		 return salesMan;
	}
	// Courier

	public EntityReferenceData getCourier() {
		 return courier;
	}
	// Deliver To

	public EntityReferenceData getDeliverTo() {
		 return deliverTo;
	}
	// Region

	public EntityReferenceData getRegion() {
		 return region;
	}

	public List<DTOMobDeliveryTimeCheckLine> getTimeCheckLines() {
		 return timeCheckLines;
	}


	public void setDetails(List<DTOMobDeliveryDocLine> details) {
		this.details = details;
	}
	public void setSalesMan(EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}
	public void setCourier(EntityReferenceData courier) {
		this.courier = courier;
	}
	public void setDeliverTo(EntityReferenceData deliverTo) {
		this.deliverTo = deliverTo;
	}
	public void setRegion(EntityReferenceData region) {
		this.region = region;
	}
	/**
	 * Stores the given list itself, so passing null leaves getTimeCheckLines() returning null.
	 */
	public void setTimeCheckLines(List<DTOMobDeliveryTimeCheckLine> timeCheckLines) {
		this.timeCheckLines = timeCheckLines;
	}



}
