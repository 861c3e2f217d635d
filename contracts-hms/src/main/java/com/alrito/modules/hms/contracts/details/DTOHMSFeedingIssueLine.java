/*
 * Holds one issued item for a patient's feeding. It has the admission-side fields that
 * DTOHMSFeedingIssueAdmissionLine also has, plus the same six item-side properties that
 * DTOHMSFeedingTypeLine carries: item, assembly BOM, quantity, specific and generic dimensions,
 * and expiry date. Each property is a plain field read and written through its own getter and
 * setter, with no checks or derived values, so any of them may be null.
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
public class DTOHMSFeedingIssueLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Set independently of item; nothing in this class checks that the BOM matches the item.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData assemblyBOM;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis;
	/**
	 * The getter returns the stored Date instance itself, so a caller that mutates it also changes
	 * this line.
	 */
	private java.util.Date expiryDate;
	private com.alrito.common.flatobjects.EntityReferenceData feedingType;
	/**
	 * Two dimension objects are kept side by side, generic ones from commonbasic and item-specific
	 * ones from supplychain; neither is derived from the other.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions;
	/**
	 * The item is a supply-chain DTOInvItemRef, unlike the plain EntityReferenceData used here for
	 * the patient and the room.
	 */
	private com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef item;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	private com.alrito.common.flatobjects.EntityReferenceData patientAdmission;
	/**
	 * A bare BigDecimal, unlike the DTOUserQuantity that DTOHMSAbsMedicalSuppliesLine carries; the
	 * setter accepts any value, zero and negatives included.
	 */
	private java.math.BigDecimal quantity;
	private com.alrito.common.flatobjects.EntityReferenceData room;
	private com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions;

	public com.alrito.common.flatobjects.EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(com.alrito.common.flatobjects.EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis) {
		this.diagnosis = diagnosis;
	}

	public java.util.Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(java.util.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFeedingType() {
		return feedingType;
	}

	public void setFeedingType(com.alrito.common.flatobjects.EntityReferenceData feedingType) {
		this.feedingType = feedingType;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef item) {
		this.item = item;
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

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRoom() {
		return room;
	}

	public void setRoom(com.alrito.common.flatobjects.EntityReferenceData room) {
		this.room = room;
	}

	public com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}
}
