/*
 * Abstract document DTO, built on DocumentFileDTO, that holds planned and actual times, status and
 * type text, and references to customer, client representative, mediator, product and responsible
 * employee. Fields start null and are read and written only through plain accessors, which JAXB
 * binds under PROPERTY access. No rule ties the fields to one another.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsCRMOfferAnalysis extends DocumentFileDTO implements Serializable {

	/**
	 * actualTime and plannedTime are independent: nothing checks that the actual time follows the
	 * planned one, and both are mutable Dates stored without a copy.
	 */
	private java.util.Date actualTime;

	private java.util.Date plannedTime;

	private com.alrito.common.flatobjects.EntityReferenceData clientRepresentative;

	private com.alrito.common.flatobjects.EntityReferenceData customer;

	private com.alrito.common.flatobjects.EntityReferenceData mediator;

	private com.alrito.common.flatobjects.EntityReferenceData product;

	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;

	/**
	 * status and type are free text here; no allowed values are enforced.
	 */
	private java.lang.String status;

	private java.lang.String type;

	public GeneratedDTOAbsCRMOfferAnalysis() {
	 
	}

	/**
	 * Returns the stored Date instance, so edits to it change this DTO.
	 */
	public java.util.Date getActualTime() {
		return actualTime;
	}

	public java.util.Date getPlannedTime() {
		return plannedTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getClientRepresentative() {
		return clientRepresentative;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMediator() {
		return mediator;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProduct() {
		return product;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public java.lang.String getType() {
		return type;
	}

	/**
	 * The setters store their argument as given, null included.
	 */
	public void setActualTime(java.util.Date actualTime) {
		this.actualTime = actualTime;
	}

	public void setClientRepresentative(com.alrito.common.flatobjects.EntityReferenceData clientRepresentative) {
		this.clientRepresentative = clientRepresentative;
	}

	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setMediator(com.alrito.common.flatobjects.EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	public void setPlannedTime(java.util.Date plannedTime) {
		this.plannedTime = plannedTime;
	}

	public void setProduct(com.alrito.common.flatobjects.EntityReferenceData product) {
		this.product = product;
	}

	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	/**
	 * Stores type as given; an unknown value is accepted.
	 */
	public void setType(java.lang.String type) {
		this.type = type;
	}

}
