/*
 * Holds the parameters of a request: a mode string, two Boolean flags, a list of employee
 * references and a sheet identifier. JAXB binds every field through its accessors, and none is
 * validated, so callers decide which combinations make sense.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSalaryDocsGenReq implements java.io.Serializable {
	private java.lang.String generateLinesType;
	/**
	 * Boxed Boolean, so it has three states: null when never set, true or false. Unboxing a null
	 * into boolean throws NullPointerException.
	 */
	private java.lang.Boolean generateLinesWithoutSalaries;
	private java.lang.Boolean reGenerateLinesWithSalaries;
	/**
	 * Starts as an empty ArrayList, so the getter returns a non-null list until the setter is
	 * given null. setRegenForEmployees stores the caller's list itself, so later changes to that
	 * list show through here.
	 */
	private java.util.List<com.alrito.common.flatobjects.EntityReferenceData> regenForEmployees = new java.util.ArrayList<>();
	private java.lang.String salarySheetID;

	public java.lang.String getGenerateLinesType() {
		return generateLinesType;
	}

	public void setGenerateLinesType(java.lang.String generateLinesType) {
		this.generateLinesType = generateLinesType;
	}

	public java.lang.Boolean getGenerateLinesWithoutSalaries() {
		return generateLinesWithoutSalaries;
	}

	public void setGenerateLinesWithoutSalaries(java.lang.Boolean generateLinesWithoutSalaries) {
		this.generateLinesWithoutSalaries = generateLinesWithoutSalaries;
	}

	public java.lang.Boolean getReGenerateLinesWithSalaries() {
		return reGenerateLinesWithSalaries;
	}

	public void setReGenerateLinesWithSalaries(java.lang.Boolean reGenerateLinesWithSalaries) {
		this.reGenerateLinesWithSalaries = reGenerateLinesWithSalaries;
	}

	public java.util.List<com.alrito.common.flatobjects.EntityReferenceData> getRegenForEmployees() {
		return regenForEmployees;
	}

	public void setRegenForEmployees(java.util.List<com.alrito.common.flatobjects.EntityReferenceData> regenForEmployees) {
		this.regenForEmployees = regenForEmployees;
	}

	public java.lang.String getSalarySheetID() {
		return salarySheetID;
	}

	public void setSalarySheetID(java.lang.String salarySheetID) {
		this.salarySheetID = salarySheetID;
	}
}
