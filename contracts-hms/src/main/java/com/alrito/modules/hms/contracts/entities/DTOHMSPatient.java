/*
 * Holds a patient master record: birth date, gender, adult or child class, doctor and insurer,
 * plus the company and patient endurance percentages. The seven fields are independent stored
 * values with plain accessors. Nothing here computes adultOrChild from birthDate or checks the two
 * percentages against each other.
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
public class DTOHMSPatient extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData adultOrChild;
	private java.util.Date birthDate;
	/**
	 * BigDecimal keeps decimal fractions such as 12.5 exact, without binary rounding. This class
	 * sets no range or scale and accepts null.
	 */
	private java.math.BigDecimal companyEndurancePercent;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * As in DTOHMSLabTestResult, gender is a String while adultOrChild is a reference, so values
	 * copied between the two classes need no type conversion.
	 */
	private java.lang.String gender;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	private java.math.BigDecimal patientEndurancePercent;

	public com.alrito.common.flatobjects.EntityReferenceData getAdultOrChild() {
		return adultOrChild;
	}

	public void setAdultOrChild(com.alrito.common.flatobjects.EntityReferenceData adultOrChild) {
		this.adultOrChild = adultOrChild;
	}

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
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

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany() {
		return medicalInsuranceCompany;
	}

	public void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany) {
		this.medicalInsuranceCompany = medicalInsuranceCompany;
	}

	public java.math.BigDecimal getPatientEndurancePercent() {
		return patientEndurancePercent;
	}

	public void setPatientEndurancePercent(java.math.BigDecimal patientEndurancePercent) {
		this.patientEndurancePercent = patientEndurancePercent;
	}
}
