/*
 * Extends DocumentFileDTO with car, currency and responsible references, three meter reading
 * references, a list of DTOCarActionRequestLine details and a total cost. Every property is a
 * plain getter and setter pair bound by JAXB, with no validation, so each may be null.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarActionRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData car;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	/**
	 * Starts as an empty ArrayList. getDetails returns this same list, and setDetails stores the
	 * caller's list, or null, without copying.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionRequestLine> details = new java.util.ArrayList<>();
	/**
	 * meterReading, previousMeterReading and readingDifference are EntityReferenceData references,
	 * not numbers, and readingDifference is not computed from the other two here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData meterReading;
	private com.alrito.common.flatobjects.EntityReferenceData previousMeterReading;
	private com.alrito.common.flatobjects.EntityReferenceData readingDifference;
	private com.alrito.common.flatobjects.EntityReferenceData responsible;
	/**
	 * Set directly and not summed from the details in this class, so changing lines leaves it as
	 * it was.
	 */
	private java.math.BigDecimal totalCost;

	public com.alrito.common.flatobjects.EntityReferenceData getCar() {
		return car;
	}

	public void setCar(com.alrito.common.flatobjects.EntityReferenceData car) {
		this.car = car;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionRequestLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOCarActionRequestLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMeterReading() {
		return meterReading;
	}

	public void setMeterReading(com.alrito.common.flatobjects.EntityReferenceData meterReading) {
		this.meterReading = meterReading;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPreviousMeterReading() {
		return previousMeterReading;
	}

	public void setPreviousMeterReading(com.alrito.common.flatobjects.EntityReferenceData previousMeterReading) {
		this.previousMeterReading = previousMeterReading;
	}

	/**
	 * Returns whatever reference was set; no arithmetic on the two readings happens here.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getReadingDifference() {
		return readingDifference;
	}

	public void setReadingDifference(com.alrito.common.flatobjects.EntityReferenceData readingDifference) {
		this.readingDifference = readingDifference;
	}

	/**
	 * Returns the responsible reference as set; it is null until a setter or the unmarshaller
	 * fills it.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getResponsible() {
		return responsible;
	}

	public void setResponsible(com.alrito.common.flatobjects.EntityReferenceData responsible) {
		this.responsible = responsible;
	}

	public java.math.BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(java.math.BigDecimal totalCost) {
		this.totalCost = totalCost;
	}
}
