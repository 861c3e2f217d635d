/*
 * Ties a patient admission to a feeding type, along with the patient, the room and the diagnosis
 * data. Unlike DTOHMSFeedingIssueLine, it carries no item, quantity, dimensions or expiry date, so
 * it describes only the admission side of a feeding issue. Each property is a plain field, null
 * until set.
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
public class DTOHMSFeedingIssueAdmissionLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The diagnosis is a full DTOHMSDiagnosisData value rather than an EntityReferenceData, so it
	 * travels by content instead of by reference.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis;
	private com.alrito.common.flatobjects.EntityReferenceData feedingType;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	/**
	 * Patient and patientAdmission are separate references set independently; nothing in this
	 * class checks that the admission belongs to the patient.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;
	private com.alrito.common.flatobjects.EntityReferenceData room;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis) {
		this.diagnosis = diagnosis;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFeedingType() {
		return feedingType;
	}

	public void setFeedingType(com.alrito.common.flatobjects.EntityReferenceData feedingType) {
		this.feedingType = feedingType;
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

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}
}
