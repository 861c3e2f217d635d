/*
 * Carries a measurements request document on top of DocumentFileDTO. It holds the address, the
 * dates and times for measuring and delivery, two large attachments, the customer and project,
 * several people references, a status string, a flag for conversion to a contract, and a list of
 * request lines. Each event's date and time sit in separate java.util.Date fields, and nothing
 * here keeps a date field and its time field consistent. Every member is a plain getter or setter
 * over a private field, with no validation, so any field may be null and call order does not
 * matter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOMeasurementsRequestLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, element names come from accessor names, so the address is bound under the
 * name adress, taken from getAdress and setAdress.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMeasurementsRequest extends DocumentFileDTO implements Serializable {

	/**
	 * A Boolean object rather than a primitive, so it has three states: true, false, or null when
	 * never set. Unboxing a null value into a boolean throws NullPointerException.
	 */
	private Boolean convertedToContract;
	private com.alrito.contracts.common.dtos.DTOAddress adress;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	/**
	 * Date objects are mutable and stored by reference, so changing a Date after passing it to a
	 * setter also changes what this request later returns.
	 */
	private java.util.Date deliverDate;
	private java.util.Date deliveryTime;
	private java.util.Date measurementDate;
	private java.util.Date measurementTime;
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	private com.alrito.common.flatobjects.EntityReferenceData project;
	private com.alrito.common.flatobjects.EntityReferenceData recipient;
	private com.alrito.common.flatobjects.EntityReferenceData responsible;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer;
	private com.alrito.common.flatobjects.EntityReferenceData responsibleSales;
	private com.alrito.common.flatobjects.EntityReferenceData salesMan;
	/**
	 * Starts as an empty ArrayList, so getMeasureLine returns a usable list on a fresh request.
	 */
	private java.util.List<DTOMeasurementsRequestLine> measureLine = new java.util.ArrayList<DTOMeasurementsRequestLine>();
	private String status;

	public GeneratedDTOMeasurementsRequest() {
	}

	public Boolean getConvertedToContract() {
		return this.convertedToContract;
	}

	public com.alrito.contracts.common.dtos.DTOAddress getAdress() {
		return this.adress;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public java.util.Date getDeliverDate() {
		return this.deliverDate;
	}

	public java.util.Date getDeliveryTime() {
		return this.deliveryTime;
	}

	public java.util.Date getMeasurementDate() {
		return this.measurementDate;
	}

	public java.util.Date getMeasurementTime() {
		return this.measurementTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return this.customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProject() {
		return this.project;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRecipient() {
		return this.recipient;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsible() {
		return this.responsible;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEngineer() {
		return this.responsibleEngineer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleSales() {
		return this.responsibleSales;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
		return this.salesMan;
	}

	/**
	 * Hands out the stored list itself; lines added through it belong to this request at once.
	 */
	public java.util.List<DTOMeasurementsRequestLine> getMeasureLine() {
		return this.measureLine;
	}

	public String getStatus() {
		return this.status;
	}

	public void setAdress(com.alrito.contracts.common.dtos.DTOAddress adress) {
		this.adress = adress;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setConvertedToContract(Boolean convertedToContract) {
		this.convertedToContract = convertedToContract;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDeliverDate(java.util.Date deliverDate) {
		this.deliverDate = deliverDate;
	}

	public void setDeliveryTime(java.util.Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	/**
	 * Replaces the list reference without copying; a null argument makes getMeasureLine return
	 * null.
	 */
	public void setMeasureLine(java.util.List<DTOMeasurementsRequestLine> measureLine) {
		this.measureLine = measureLine;
	}

	public void setMeasurementDate(java.util.Date measurementDate) {
		this.measurementDate = measurementDate;
	}

	public void setMeasurementTime(java.util.Date measurementTime) {
		this.measurementTime = measurementTime;
	}

	public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
		this.project = project;
	}

	public void setRecipient(com.alrito.common.flatobjects.EntityReferenceData recipient) {
		this.recipient = recipient;
	}

	public void setResponsible(com.alrito.common.flatobjects.EntityReferenceData responsible) {
		this.responsible = responsible;
	}

	public void setResponsibleEngineer(com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

	public void setResponsibleSales(com.alrito.common.flatobjects.EntityReferenceData responsibleSales) {
		this.responsibleSales = responsibleSales;
	}

	public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
		this.salesMan = salesMan;
	}

	/**
	 * Any string is accepted; no set of allowed status values is checked here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
