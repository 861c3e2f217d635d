/*
 * Abstract base for a test detail line that gathers references describing a sample and how it is
 * tested: the test, its lab test type, device, antibiotic, tube, tube colour and taken time, plus
 * a numeric blood quantity. Each field is an independent nullable property with a plain getter and
 * setter that JAXB uses for binding. No field depends on another, and none is checked here.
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
public abstract class GeneratedDTOHMSAbsTestLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData antibiotic;
	/**
	 * The only numeric field; no unit or range is enforced here, and null means unset.
	 */
	private java.math.BigDecimal bloodQuantity;
	private com.alrito.common.flatobjects.EntityReferenceData hmsTest;
	/**
	 * Same reference type as the labTestType on the lab test request line.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData labTestType;
	private com.alrito.common.flatobjects.EntityReferenceData medicalDevice;
	/**
	 * Held as an entity reference like the other fields, not as a date or time value.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData takenTime;
	private com.alrito.common.flatobjects.EntityReferenceData testTube;
	/**
	 * A separate reference from testTube; setting one leaves the other untouched.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData testTubeColor;

	public com.alrito.common.flatobjects.EntityReferenceData getAntibiotic() {
		return antibiotic;
	}

	public void setAntibiotic(com.alrito.common.flatobjects.EntityReferenceData antibiotic) {
		this.antibiotic = antibiotic;
	}

	public java.math.BigDecimal getBloodQuantity() {
		return bloodQuantity;
	}

	public void setBloodQuantity(java.math.BigDecimal bloodQuantity) {
		this.bloodQuantity = bloodQuantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHmsTest() {
		return hmsTest;
	}

	public void setHmsTest(com.alrito.common.flatobjects.EntityReferenceData hmsTest) {
		this.hmsTest = hmsTest;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLabTestType() {
		return labTestType;
	}

	public void setLabTestType(com.alrito.common.flatobjects.EntityReferenceData labTestType) {
		this.labTestType = labTestType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalDevice() {
		return medicalDevice;
	}

	public void setMedicalDevice(com.alrito.common.flatobjects.EntityReferenceData medicalDevice) {
		this.medicalDevice = medicalDevice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTakenTime() {
		return takenTime;
	}

	public void setTakenTime(com.alrito.common.flatobjects.EntityReferenceData takenTime) {
		this.takenTime = takenTime;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTestTube() {
		return testTube;
	}

	public void setTestTube(com.alrito.common.flatobjects.EntityReferenceData testTube) {
		this.testTube = testTube;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTestTubeColor() {
		return testTubeColor;
	}

	public void setTestTubeColor(com.alrito.common.flatobjects.EntityReferenceData testTubeColor) {
		this.testTubeColor = testTubeColor;
	}
}
