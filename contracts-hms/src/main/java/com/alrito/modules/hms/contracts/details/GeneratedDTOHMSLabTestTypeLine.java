/*
 * Abstract base of the lab test type line, holding a measuring unit, a test case, a remark and
 * four ranges split by child and adult and by female and male. All four ranges are kept side by
 * side. Nothing here picks one for a patient or checks that any is set, so each may be null. JAXB
 * binds every field through its getter and setter.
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
public abstract class GeneratedDTOHMSLabTestTypeLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The two child ranges and the two adult ranges are independent objects; setting one leaves
	 * the others as they were.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange childFemaleRange;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange childMaleRange;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange femaleRange;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange maleRange;
	/**
	 * A reference of the same type as the measuring unit on the lab test result line.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData measuringUnit;
	/**
	 * Free text with no length or content rule applied here.
	 */
	private java.lang.String remark;
	/**
	 * A reference of the same type as the result line's testCase.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData testCase;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange getChildFemaleRange() {
		return childFemaleRange;
	}

	public void setChildFemaleRange(com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange childFemaleRange) {
		this.childFemaleRange = childFemaleRange;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange getChildMaleRange() {
		return childMaleRange;
	}

	public void setChildMaleRange(com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange childMaleRange) {
		this.childMaleRange = childMaleRange;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange getFemaleRange() {
		return femaleRange;
	}

	public void setFemaleRange(com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange femaleRange) {
		this.femaleRange = femaleRange;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange getMaleRange() {
		return maleRange;
	}

	public void setMaleRange(com.alrito.modules.hms.contracts.valueobjects.DTOHMSlabTestRange maleRange) {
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
