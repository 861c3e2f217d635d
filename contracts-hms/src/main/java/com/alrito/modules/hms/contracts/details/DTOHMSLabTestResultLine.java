/*
 * Holds one lab test result as a detail line: references to a measuring unit, a medical device and
 * a test case, a free-text remark and one result range. The unit, remark and test case fields
 * match those on the lab test type line, which keeps four ranges instead of one. Choosing which
 * range goes into resultRange happens outside this class. Every field is a plain nullable property
 * bound through its getter and setter.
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
public class DTOHMSLabTestResultLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData measuringUnit;
	private com.alrito.common.flatobjects.EntityReferenceData medicalDevice;
	private java.lang.String remark;
	/**
	 * A single range object, unlike the four per-group ranges on the lab test type line; null when
	 * unset.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange resultRange;
	private com.alrito.common.flatobjects.EntityReferenceData testCase;

	public com.alrito.common.flatobjects.EntityReferenceData getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(com.alrito.common.flatobjects.EntityReferenceData measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalDevice() {
		return medicalDevice;
	}

	public void setMedicalDevice(com.alrito.common.flatobjects.EntityReferenceData medicalDevice) {
		this.medicalDevice = medicalDevice;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange getResultRange() {
		return resultRange;
	}

	public void setResultRange(com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange resultRange) {
		this.resultRange = resultRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTestCase() {
		return testCase;
	}

	public void setTestCase(com.alrito.common.flatobjects.EntityReferenceData testCase) {
		this.testCase = testCase;
	}
}
