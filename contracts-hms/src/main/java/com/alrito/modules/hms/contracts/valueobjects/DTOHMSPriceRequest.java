/*
 * Gathers in one XML-bindable bean the inputs a price lookup may take. These are the patient,
 * admission, doctor and specialty, the legal entity, subsidiary and term, the insurance class, and
 * five price classifiers. They also include the priced item as one of several type references or a
 * room, a quantity, a value date, two free-text type strings and nested prices data. All accessors
 * only read or replace one field, and none validates, copies or links fields. The object holds
 * whatever combination its caller sets, and any field left unset is null.
 */
package com.alrito.modules.hms.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPriceRequest implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * entityType and type are two separate free strings; no accessor restricts their values or
	 * ties either one to which item reference is filled.
	 */
	private java.lang.String entityType;
	private com.alrito.common.flatobjects.EntityReferenceData insuranceClass;
	/**
	 * labTestType, physicalTherapyType, procedureType, radiologyType, surgeryType and room are
	 * stored side by side, and nothing here makes them exclusive, so several can be set on one
	 * request at once.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData labTestType;
	/**
	 * legalEntity, subsidiary and term are independent references; nothing checks that the
	 * subsidiary belongs to the legal entity.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData legalEntity;
	private com.alrito.common.flatobjects.EntityReferenceData medicalSpecialty;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	/**
	 * Held apart from patient, with no check linking the two, so an admission of a different
	 * patient is accepted.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;
	private com.alrito.common.flatobjects.EntityReferenceData physicalTherapyType;
	/**
	 * Same five numbered slots as DTOHMSSurgeryReq and IDTOHMSInvoice. Each is stored alone and
	 * may be null, and an empty lower slot does not shift the higher ones down.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;
	/**
	 * A nested DTOHMSPricesData held by reference; the getter returns the stored object, so edits
	 * made through it change this request.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSPricesData pricesData;
	private com.alrito.common.flatobjects.EntityReferenceData procedureType;
	/**
	 * A null quantity means none was given, not one and not zero. Build it from a string or with
	 * BigDecimal.valueOf, because new BigDecimal(0.1) stores the binary expansion of 0.1, not 0.1
	 * itself.
	 */
	private java.math.BigDecimal quantity;
	private com.alrito.common.flatobjects.EntityReferenceData radiologyType;
	private com.alrito.common.flatobjects.EntityReferenceData room;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;
	private com.alrito.common.flatobjects.EntityReferenceData surgeryType;
	private com.alrito.common.flatobjects.EntityReferenceData term;
	private java.lang.String type;
	/**
	 * Stored by reference like every Date here, so changing the passed Date after setValueDate
	 * shifts this request's value date too.
	 */
	private java.util.Date valueDate;

	/**
	 * Each get/set pair below maps to one XML element named after its property, so renaming an
	 * accessor changes the element name in the XML.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public java.lang.String getEntityType() {
		return entityType;
	}

	public void setEntityType(java.lang.String entityType) {
		this.entityType = entityType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceClass() {
		return insuranceClass;
	}

	public void setInsuranceClass(com.alrito.common.flatobjects.EntityReferenceData insuranceClass) {
		this.insuranceClass = insuranceClass;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLabTestType() {
		return labTestType;
	}

	public void setLabTestType(com.alrito.common.flatobjects.EntityReferenceData labTestType) {
		this.labTestType = labTestType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(com.alrito.common.flatobjects.EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalSpecialty() {
		return medicalSpecialty;
	}

	public void setMedicalSpecialty(com.alrito.common.flatobjects.EntityReferenceData medicalSpecialty) {
		this.medicalSpecialty = medicalSpecialty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPatient() {
		return patient;
	}

	public void setPatient(com.alrito.common.flatobjects.EntityReferenceData patient) {
		this.patient = patient;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPatientAdmission() {
		return patientAdmission;
	}

	public void setPatientAdmission(com.alrito.common.flatobjects.EntityReferenceData patientAdmission) {
		this.patientAdmission = patientAdmission;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPhysicalTherapyType() {
		return physicalTherapyType;
	}

	public void setPhysicalTherapyType(com.alrito.common.flatobjects.EntityReferenceData physicalTherapyType) {
		this.physicalTherapyType = physicalTherapyType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSPricesData getPricesData() {
		return pricesData;
	}

	public void setPricesData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSPricesData pricesData) {
		this.pricesData = pricesData;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProcedureType() {
		return procedureType;
	}

	public void setProcedureType(com.alrito.common.flatobjects.EntityReferenceData procedureType) {
		this.procedureType = procedureType;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRadiologyType() {
		return radiologyType;
	}

	public void setRadiologyType(com.alrito.common.flatobjects.EntityReferenceData radiologyType) {
		this.radiologyType = radiologyType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryType() {
		return surgeryType;
	}

	public void setSurgeryType(com.alrito.common.flatobjects.EntityReferenceData surgeryType) {
		this.surgeryType = surgeryType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(com.alrito.common.flatobjects.EntityReferenceData term) {
		this.term = term;
	}

	/**
	 * getType and setType bind to an element named type, apart from the entityType element,
	 * because property names come from the accessor names.
	 */
	public java.lang.String getType() {
		return type;
	}

	public void setType(java.lang.String type) {
		this.type = type;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
