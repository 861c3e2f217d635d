/*
 * Abstract term line that extends DTOAbsContrTermLine with five text values: a project term code,
 * executive, analysis and estimated term codes, and an executive remark. Each value is a plain
 * bean property that JAXB reads and writes through its getter and setter, so the field and
 * accessor names must stay paired. None of the setters checks its input, and no value is derived
 * from another here.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractTermLine extends DTOAbsContrTermLine implements Serializable {

	/**
	 * Written as java.lang.String, the same type as the String used by the other fields; every
	 * field starts as null.
	 */
	private java.lang.String projTermCode;
	private String executiveTermCode;
	private String analysisTermCode;
	private String estimatedTermCode;
	/**
	 * This is the only remark here; the other three codes have no matching remark field on this
	 * type.
	 */
	private String executiveTermRemark;

	public GeneratedDTOContractorContractTermLine() {
	}

	public java.lang.String getProjTermCode() {
		return projTermCode;
	}

	/**
	 * Stores null or an empty string as given, with no check.
	 */
	public void setProjTermCode(java.lang.String projTermCode) {
		this.projTermCode = projTermCode;
	}

	public String getExecutiveTermCode() {
		return executiveTermCode;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public String getAnalysisTermCode() {
		return analysisTermCode;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}

	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}

}
