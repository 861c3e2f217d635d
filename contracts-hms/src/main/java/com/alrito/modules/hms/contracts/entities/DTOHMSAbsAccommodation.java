/*
 * Carries one accommodation record between layers: the patient, admission, doctor and insurer as
 * references, the entry date and time, an accommodation data value object and three price amounts.
 * Each property is a plain field whose setter stores the given reference and whose getter returns
 * it, with no checks or defaults, so every field stays null until set. The two fetch methods only
 * forward to their getters.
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
public class DTOHMSAbsAccommodation extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData;
	private java.math.BigDecimal accomPrice;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	private java.util.Date inDate;
	/**
	 * The entry time is held as a reference type, unlike inDate, which is a Date; the two are set
	 * independently and nothing here combines them or checks them against each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData inTime;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	private java.math.BigDecimal medicalPrice;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;
	/**
	 * price holds a DTOInvoiceLineMoney alongside the plain accomPrice and medicalPrice amounts;
	 * none of the three is computed from the others here, and setting one leaves the other two
	 * unchanged.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData getAccomData() {
		return accomData;
	}

	public void setAccomData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData) {
		this.accomData = accomData;
	}

	public java.math.BigDecimal getAccomPrice() {
		return accomPrice;
	}

	public void setAccomPrice(java.math.BigDecimal accomPrice) {
		this.accomPrice = accomPrice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public java.util.Date getInDate() {
		return inDate;
	}

	public void setInDate(java.util.Date inDate) {
		this.inDate = inDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInTime() {
		return inTime;
	}

	public void setInTime(com.alrito.common.flatobjects.EntityReferenceData inTime) {
		this.inTime = inTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany() {
		return medicalInsuranceCompany;
	}

	public void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany) {
		this.medicalInsuranceCompany = medicalInsuranceCompany;
	}

	public java.math.BigDecimal getMedicalPrice() {
		return medicalPrice;
	}

	public void setMedicalPrice(java.math.BigDecimal medicalPrice) {
		this.medicalPrice = medicalPrice;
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

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	/**
	 * Returns whatever getInDate returns. Its name does not start with get, so JAXB property
	 * access does not treat it as a bean property and it adds no second element to the XML.
	 */
	public java.util.Date fetchInDate() {
		return getInDate();
	}

	/**
	 * Calls getInTime virtually, so a subclass that overrides getInTime also changes what this
	 * method returns.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData fetchInTime() {
		return getInTime();
	}
}
