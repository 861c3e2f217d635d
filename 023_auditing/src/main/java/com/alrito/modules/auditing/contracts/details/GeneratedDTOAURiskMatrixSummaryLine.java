/*
 * Holds one summary line of a risk matrix: a Boolean flag and three free-text strings, which JAXB
 * reads and writes through the getter/setter pairs because of property access.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURiskMatrixSummaryLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * This is null until set, so callers must tell unset apart from false before unboxing.
	 */
	private Boolean isControlExists;

	/**
	 * These are plain strings with no length, format or allowed-value check, and null and empty
	 * values pass through unchanged.
	 */
	private String assertionType;

	private String assessmentControl;

	private String remarks;

	public Boolean getIsControlExists() {
		return isControlExists;
	}

	public String getAssertionType() {
		return assertionType;
	}

	public String getAssessmentControl() {
		return assessmentControl;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setAssertionType(String assertionType) {
		this.assertionType = assertionType;
	}

	public void setAssessmentControl(String assessmentControl) {
		this.assessmentControl = assessmentControl;
	}

	public void setIsControlExists(Boolean isControlExists) {
		this.isControlExists = isControlExists;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
