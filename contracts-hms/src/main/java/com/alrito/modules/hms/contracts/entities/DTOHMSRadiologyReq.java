/*
 * Describes one radiology request as an XML-bindable document DTO: who orders it and for whom,
 * which kind of radiology, its status, and a price held as a DTOInvoiceLineMoney. The accessors
 * store and return exactly what they are given, with no validation or copying, so a null or stale
 * reference passes straight through to whatever reads the request.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSRadiologyReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	/**
	 * The only field here that is not an entity reference; getPrice returns the same object the
	 * setter stored, so changing it through the getter changes this request.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	private com.alrito.common.flatobjects.EntityReferenceData radiologyStatus;
	private com.alrito.common.flatobjects.EntityReferenceData radiologyType;

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPatient() {
		return patient;
	}

	public void setPatient(com.alrito.common.flatobjects.EntityReferenceData patient) {
		this.patient = patient;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRadiologyStatus() {
		return radiologyStatus;
	}

	public void setRadiologyStatus(com.alrito.common.flatobjects.EntityReferenceData radiologyStatus) {
		this.radiologyStatus = radiologyStatus;
	}

	/**
	 * Renaming this accessor pair renames the XML element, because property access takes element
	 * names from the getters and setters.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getRadiologyType() {
		return radiologyType;
	}

	public void setRadiologyType(com.alrito.common.flatobjects.EntityReferenceData radiologyType) {
		this.radiologyType = radiologyType;
	}
}
