/*
 * Abstract order-request DTO that extends DTOMnAbsOrder with a responsible employee, a subsidiary,
 * a count of periodic maintenance and a ledgerTransReqId. Each is reached through plain accessors
 * that JAXB binds under PROPERTY access.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMnOrderRequest extends DTOMnAbsOrder implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee;

	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	/**
	 * An Integer wrapper: null when unset, and no lower bound is enforced, so 0 or a negative
	 * count is stored as given.
	 */
	private java.lang.Integer numberOfPeriodicMaintenance;

	/**
	 * Kept as text; its format is not checked here.
	 */
	private java.lang.String ledgerTransReqId;

	public GeneratedDTOAbsMnOrderRequest() {
	 
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	/**
	 * Unboxing a null result into an int throws NullPointerException.
	 */
	public java.lang.Integer getNumberOfPeriodicMaintenance() {
		return numberOfPeriodicMaintenance;
	}

	public java.lang.String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setLedgerTransReqId(java.lang.String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setNumberOfPeriodicMaintenance(java.lang.Integer numberOfPeriodicMaintenance) {
		this.numberOfPeriodicMaintenance = numberOfPeriodicMaintenance;
	}

	public void setResponsibleEmployee(com.alrito.common.flatobjects.EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

}
