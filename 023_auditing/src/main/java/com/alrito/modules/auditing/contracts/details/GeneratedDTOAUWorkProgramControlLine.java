/*
 * Holds one control work-program line: seven g-prefixed Boolean flags and three text/language
 * string pairs for auditFinancialObjectives, controlTest and controlTypes. Under property access,
 * JAXB binds each getter to the setter of the same name, so the XML names follow the accessors. No
 * method validates, derives or links values: each setter overwrites only its own field, and each
 * getter returns the last stored value or null.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUWorkProgramControlLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Boolean wrappers start as null, so a caller reading one as boolean must handle null first,
	 * or unboxing throws NullPointerException.
	 */
	private Boolean gAccuracy;

	private Boolean gCompletion;

	private Boolean gEvaluation;

	private Boolean gExistence;

	private Boolean gHealth;

	private Boolean gOccurrence;

	private Boolean gShowAndTab;

	/**
	 * Each text field has a companion Lang string, and the pairs are stored independently.
	 * Updating auditFinancialObjectives alone leaves auditFinancialObjectivesLang holding its old
	 * value.
	 */
	private String auditFinancialObjectives;

	private String auditFinancialObjectivesLang;

	private String controlTest;

	private String controlTestLang;

	/**
	 * This is held as one String, and nothing here splits, parses or checks it.
	 */
	private String controlTypes;

	private String controlTypesLang;

	public String getAuditFinancialObjectives() {
		return auditFinancialObjectives;
	}

	public String getAuditFinancialObjectivesLang() {
		return auditFinancialObjectivesLang;
	}

	public String getControlTest() {
		return controlTest;
	}

	public String getControlTestLang() {
		return controlTestLang;
	}

	public String getControlTypes() {
		return controlTypes;
	}

	public String getControlTypesLang() {
		return controlTypesLang;
	}

	public Boolean getGAccuracy() {
		return gAccuracy;
	}

	public Boolean getGCompletion() {
		return gCompletion;
	}

	public Boolean getGEvaluation() {
		return gEvaluation;
	}

	public Boolean getGExistence() {
		return gExistence;
	}

	public Boolean getGHealth() {
		return gHealth;
	}

	public Boolean getGOccurrence() {
		return gOccurrence;
	}

	public Boolean getGShowAndTab() {
		return gShowAndTab;
	}

	/**
	 * This accepts any string, null or empty included, and enforces no length limit.
	 */
	public void setAuditFinancialObjectives(String auditFinancialObjectives) {
		this.auditFinancialObjectives = auditFinancialObjectives;
	}

	public void setAuditFinancialObjectivesLang(String auditFinancialObjectivesLang) {
		this.auditFinancialObjectivesLang = auditFinancialObjectivesLang;
	}

	public void setControlTest(String controlTest) {
		this.controlTest = controlTest;
	}

	public void setControlTestLang(String controlTestLang) {
		this.controlTestLang = controlTestLang;
	}

	public void setControlTypes(String controlTypes) {
		this.controlTypes = controlTypes;
	}

	public void setControlTypesLang(String controlTypesLang) {
		this.controlTypesLang = controlTypesLang;
	}

	public void setGAccuracy(Boolean gAccuracy) {
		this.gAccuracy = gAccuracy;
	}

	public void setGCompletion(Boolean gCompletion) {
		this.gCompletion = gCompletion;
	}

	public void setGEvaluation(Boolean gEvaluation) {
		this.gEvaluation = gEvaluation;
	}

	public void setGExistence(Boolean gExistence) {
		this.gExistence = gExistence;
	}

	public void setGHealth(Boolean gHealth) {
		this.gHealth = gHealth;
	}

	public void setGOccurrence(Boolean gOccurrence) {
		this.gOccurrence = gOccurrence;
	}

	/**
	 * Like the other setters, it writes one field and has no effect on the other flags.
	 */
	public void setGShowAndTab(Boolean gShowAndTab) {
		this.gShowAndTab = gShowAndTab;
	}

}
