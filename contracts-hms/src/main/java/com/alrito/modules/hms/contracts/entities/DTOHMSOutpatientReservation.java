/*
 * Describes an outpatient reservation entirely as references: patient, doctor, clinic, medical
 * specialty, procedure type, insurer and document category. It declares no date or amount fields
 * of its own. Each setter stores its argument as given, so all seven fields start null and are
 * never checked against each other.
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
public class DTOHMSOutpatientReservation extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData clinic;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * hmsDocCategory has the same name and type as the accessor in IDTOHMSPriceCostListLine. This
	 * class does not implement that interface, though, so a reservation cannot be passed where a
	 * price list line is expected.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData hmsDocCategory;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	/**
	 * The specialty is held on the reservation itself as well as on the doctor record, so the two
	 * can be set to different values; nothing here derives one from the other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData medicalSpecialty;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	private com.alrito.common.flatobjects.EntityReferenceData procedureType;

	public com.alrito.common.flatobjects.EntityReferenceData getClinic() {
		return clinic;
	}

	public void setClinic(com.alrito.common.flatobjects.EntityReferenceData clinic) {
		this.clinic = clinic;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHmsDocCategory() {
		return hmsDocCategory;
	}

	public void setHmsDocCategory(com.alrito.common.flatobjects.EntityReferenceData hmsDocCategory) {
		this.hmsDocCategory = hmsDocCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany() {
		return medicalInsuranceCompany;
	}

	public void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany) {
		this.medicalInsuranceCompany = medicalInsuranceCompany;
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

	public com.alrito.common.flatobjects.EntityReferenceData getProcedureType() {
		return procedureType;
	}

	public void setProcedureType(com.alrito.common.flatobjects.EntityReferenceData procedureType) {
		this.procedureType = procedureType;
	}
}
