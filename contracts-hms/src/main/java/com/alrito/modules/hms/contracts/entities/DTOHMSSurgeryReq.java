/*
 * Carries a surgery request as an XML-bindable document DTO. It holds the patient and their
 * admission, the doctor, and the surgery's type, classification and status. It also holds where
 * the patient is accommodated, the insurance company and class, two cost-sharing percentages, a
 * price and five price classifiers. Every accessor only reads or replaces one field, with no
 * validation, copying or link between fields, so the object holds whatever mix of values its
 * caller sets, nulls included.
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
public class DTOHMSSurgeryReq extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * A nested object held by reference: getAccomData().setRoom(r) changes the accommodation this
	 * request carries, while setAccomData(null) drops all five location values at once.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData;
	/**
	 * Neither percentage setter checks range, sign or scale, and nothing here relates this value
	 * to patientEndurancePercent, so 60 and 60, summing to 120, are accepted as they are.
	 */
	private java.math.BigDecimal companyEndurancePercent;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * Stored separately from medicalInsuranceCompany; setting one never sets or clears the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData insuranceClass;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	/**
	 * The admission and the patient are independent references; nothing here checks that the
	 * admission belongs to that patient.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;
	/**
	 * BigDecimal equality counts scale: 50 and 50.00 are unequal under equals but equal under
	 * compareTo, so compare these percentages with compareTo.
	 */
	private java.math.BigDecimal patientEndurancePercent;
	/**
	 * Held by reference, as in DTOHMSRadiologyReq; the getter returns the stored object itself.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	/**
	 * The five classifier slots match by number those of DTOHMSPriceRequest and the getters of
	 * IDTOHMSInvoice. Each slot is stored on its own, so an empty slot 1 with slot 2 set stays
	 * that way.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;
	/**
	 * Stored beside surgeryType without any consistency check, although DTOHMSSurgeryType carries
	 * a classification reference of its own.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryClassification;
	/**
	 * The status is an entity reference like the other fields, not an enum, so this class does not
	 * fix the set of allowed statuses.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryStatus;
	private com.alrito.common.flatobjects.EntityReferenceData surgeryType;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData getAccomData() {
		return accomData;
	}

	public void setAccomData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData) {
		this.accomData = accomData;
	}

	public java.math.BigDecimal getCompanyEndurancePercent() {
		return companyEndurancePercent;
	}

	public void setCompanyEndurancePercent(java.math.BigDecimal companyEndurancePercent) {
		this.companyEndurancePercent = companyEndurancePercent;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsuranceClass() {
		return insuranceClass;
	}

	public void setInsuranceClass(com.alrito.common.flatobjects.EntityReferenceData insuranceClass) {
		this.insuranceClass = insuranceClass;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany() {
		return medicalInsuranceCompany;
	}

	public void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany) {
		this.medicalInsuranceCompany = medicalInsuranceCompany;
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

	public java.math.BigDecimal getPatientEndurancePercent() {
		return patientEndurancePercent;
	}

	public void setPatientEndurancePercent(java.math.BigDecimal patientEndurancePercent) {
		this.patientEndurancePercent = patientEndurancePercent;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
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
