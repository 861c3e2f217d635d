/*
 * Carries one reservation entry's data as a plain bean: three scalar values, four references to
 * other entities held as EntityReferenceData, and a rent status string, on top of whatever
 * DTOLocalEntity holds. Each getter returns its field and each setter overwrites it, with no
 * checks, defaults or derived values, so the setters can be called in any order. Because access is
 * PROPERTY, JAXB reads and writes the object through the getter and setter pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREReservationEntry extends com.alrito.contracts.common.dtos.DTOLocalEntity implements Serializable {

	/**
	 * A Boolean wrapper, so null (never set) is distinct from false, and unboxing it to a
	 * primitive boolean throws NullPointerException while it is null.
	 */
	private java.lang.Boolean fromParentEstate;
	private java.util.Date creationDate;
	private java.util.Date valueDate;

	private com.alrito.common.flatobjects.EntityReferenceData estate;
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	private com.alrito.common.flatobjects.EntityReferenceData parentEstate;
	private java.lang.String rentStatus;

	public GeneratedDTOREReservationEntry() {
	}


	public java.lang.Boolean getFromParentEstate() {
		return this.fromParentEstate;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it through the result changes
	 * this entry too.
	 */
	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEstate() {
		return this.estate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return this.fromDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return this.owner;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getParentEstate() {
		return this.parentEstate;
	}

	public java.lang.String getRentStatus() {
		return this.rentStatus;
	}

	public void setCreationDate(java.util.Date value) {
		this.creationDate = value;
	}

	public void setEstate(com.alrito.common.flatobjects.EntityReferenceData reference) {
		this.estate = reference;
	}

	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData reference) {
		this.fromDoc = reference;
	}

	public void setFromParentEstate(java.lang.Boolean value) {
		this.fromParentEstate = value;
	}

	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData reference) {
		this.owner = reference;
	}

	public void setParentEstate(com.alrito.common.flatobjects.EntityReferenceData reference) {
		this.parentEstate = reference;
	}

	public void setRentStatus(java.lang.String value) {
		this.rentStatus = value;
	}

	public void setValueDate(java.util.Date value) {
		this.valueDate = value;
	}


}
