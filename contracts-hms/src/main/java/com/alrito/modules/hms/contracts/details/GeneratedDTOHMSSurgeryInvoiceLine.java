/*
 * Abstract base of the surgery invoice line, holding six Boolean flags, a service price, and
 * references to the surgery classification, status and type. The flags are Boolean objects, so
 * each can be null, true or false, and nothing here defaults them. DTOHMSSurgeryInvoiceLine
 * extends this class and adds its own type field, which its pricing methods use instead of
 * surgeryType.
 */
package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHMSSurgeryInvoiceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Six independent flags, each with a matching getter and setter; a null flag is neither true
	 * nor false, so code that unboxes one must handle null first.
	 */
	private java.lang.Boolean calcAddTimeForAnesthesia;
	private java.lang.Boolean calcAddTimeForOpenSurgery;
	private java.lang.Boolean calcAddTimeForOther;
	private java.lang.Boolean calcAddTimeForSubsidiary;
	private java.lang.Boolean calcAddTimeForSurgeon;
	private java.lang.Boolean calcAddTimeForSurgeonAssist;
	/**
	 * Held as a DTOHMSServicePrice object; nothing in this class fills or recomputes it.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice price;
	/**
	 * Written by the subclass's updateSurgeryClassification as well as by its own setter.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryClassification;
	private com.alrito.common.flatobjects.EntityReferenceData surgeryStatus;
	/**
	 * Set through setSurgeryType; the subclass's fillSpecificDataInRequest fills a request's
	 * surgery type from its separate type field, not from here.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryType;

	/**
	 * Returns the stored Boolean as it is, null included.
	 */
	public java.lang.Boolean getCalcAddTimeForAnesthesia() {
		return calcAddTimeForAnesthesia;
	}

	public void setCalcAddTimeForAnesthesia(java.lang.Boolean calcAddTimeForAnesthesia) {
		this.calcAddTimeForAnesthesia = calcAddTimeForAnesthesia;
	}

	public java.lang.Boolean getCalcAddTimeForOpenSurgery() {
		return calcAddTimeForOpenSurgery;
	}

	public void setCalcAddTimeForOpenSurgery(java.lang.Boolean calcAddTimeForOpenSurgery) {
		this.calcAddTimeForOpenSurgery = calcAddTimeForOpenSurgery;
	}

	public java.lang.Boolean getCalcAddTimeForOther() {
		return calcAddTimeForOther;
	}

	public void setCalcAddTimeForOther(java.lang.Boolean calcAddTimeForOther) {
		this.calcAddTimeForOther = calcAddTimeForOther;
	}

	public java.lang.Boolean getCalcAddTimeForSubsidiary() {
		return calcAddTimeForSubsidiary;
	}

	public void setCalcAddTimeForSubsidiary(java.lang.Boolean calcAddTimeForSubsidiary) {
		this.calcAddTimeForSubsidiary = calcAddTimeForSubsidiary;
	}

	public java.lang.Boolean getCalcAddTimeForSurgeon() {
		return calcAddTimeForSurgeon;
	}

	public void setCalcAddTimeForSurgeon(java.lang.Boolean calcAddTimeForSurgeon) {
		this.calcAddTimeForSurgeon = calcAddTimeForSurgeon;
	}

	public java.lang.Boolean getCalcAddTimeForSurgeonAssist() {
		return calcAddTimeForSurgeonAssist;
	}

	public void setCalcAddTimeForSurgeonAssist(java.lang.Boolean calcAddTimeForSurgeonAssist) {
		this.calcAddTimeForSurgeonAssist = calcAddTimeForSurgeonAssist;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.hms.contracts.valueobjects.DTOHMSServicePrice price) {
		this.price = price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryClassification() {
		return surgeryClassification;
	}

	public void setSurgeryClassification(com.alrito.common.flatobjects.EntityReferenceData surgeryClassification) {
		this.surgeryClassification = surgeryClassification;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryStatus() {
		return surgeryStatus;
	}

	public void setSurgeryStatus(com.alrito.common.flatobjects.EntityReferenceData surgeryStatus) {
		this.surgeryStatus = surgeryStatus;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryType() {
		return surgeryType;
	}

	public void setSurgeryType(com.alrito.common.flatobjects.EntityReferenceData surgeryType) {
		this.surgeryType = surgeryType;
	}
}
