/*
 * Carries a lab test result document: the patient, the admission, the doctor and the test type as
 * references, the patient's gender and adult or child class, and a list of result lines. The lines
 * list starts empty and is returned by reference, so callers fill it in place. The other fields
 * are plain stored values that start null.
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
public class DTOHMSLabTestResult extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData adultOrChild;
	/**
	 * Starts as an empty list, so getDetails is non-null on a new object. setDetails swaps in the
	 * caller's list, or null, and later getDetails calls return that value instead.
	 */
	private java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestResultLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * gender is a free String while adultOrChild is a reference; this class does not restrict
	 * which strings are accepted, and an empty string and null are both stored as given.
	 */
	private java.lang.String gender;
	private com.alrito.common.flatobjects.EntityReferenceData labTestType;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;

	public com.alrito.common.flatobjects.EntityReferenceData getAdultOrChild() {
		return adultOrChild;
	}

	public void setAdultOrChild(com.alrito.common.flatobjects.EntityReferenceData adultOrChild) {
		this.adultOrChild = adultOrChild;
	}

	public java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestResultLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSLabTestResultLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLabTestType() {
		return labTestType;
	}

	public void setLabTestType(com.alrito.common.flatobjects.EntityReferenceData labTestType) {
		this.labTestType = labTestType;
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
}
