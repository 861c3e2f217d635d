package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOHMSLabTestTypeLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData childFemaleRange;
	private com.alrito.common.flatobjects.EntityReferenceData childMaleRange;
	private com.alrito.common.flatobjects.EntityReferenceData femaleRange;
	private com.alrito.common.flatobjects.EntityReferenceData maleRange;
	private com.alrito.common.flatobjects.EntityReferenceData measuringUnit;
	private java.lang.String remark;
	private com.alrito.common.flatobjects.EntityReferenceData testCase;

	public com.alrito.common.flatobjects.EntityReferenceData getChildFemaleRange() {
		return childFemaleRange;
	}

	public void setChildFemaleRange(com.alrito.common.flatobjects.EntityReferenceData childFemaleRange) {
		this.childFemaleRange = childFemaleRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getChildMaleRange() {
		return childMaleRange;
	}

	public void setChildMaleRange(com.alrito.common.flatobjects.EntityReferenceData childMaleRange) {
		this.childMaleRange = childMaleRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFemaleRange() {
		return femaleRange;
	}

	public void setFemaleRange(com.alrito.common.flatobjects.EntityReferenceData femaleRange) {
		this.femaleRange = femaleRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaleRange() {
		return maleRange;
	}

	public void setMaleRange(com.alrito.common.flatobjects.EntityReferenceData maleRange) {
		this.maleRange = maleRange;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(com.alrito.common.flatobjects.EntityReferenceData measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTestCase() {
		return testCase;
	}

	public void setTestCase(com.alrito.common.flatobjects.EntityReferenceData testCase) {
		this.testCase = testCase;
	}
}
