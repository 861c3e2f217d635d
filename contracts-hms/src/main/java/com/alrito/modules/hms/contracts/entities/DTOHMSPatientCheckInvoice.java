/*
 * Carries a patient check invoice as an XML-bindable bean. It adds a birth date and references to
 * the doctor, the insurance company and the patient on top of what DocumentFileDTO supplies. Every
 * accessor only reads or replaces one field, with no checks, so any value, null included, passes
 * through unchanged.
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
public class DTOHMSPatientCheckInvoice extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * Held by reference: the setter keeps the caller's java.util.Date object, so changing that
	 * Date after the call also changes this invoice.
	 */
	private java.util.Date birthDate;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData patient;

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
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
}
