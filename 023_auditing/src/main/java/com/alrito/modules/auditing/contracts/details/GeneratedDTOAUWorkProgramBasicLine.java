/*
 * Holds one basic work-program line: seven g-prefixed Boolean flags plus two text/language string
 * pairs, one for auditingBalanceTarget and one for procedureText. JAXB reads and writes each value
 * through its getter/setter pair under property access, so renaming an accessor changes the XML
 * name. No method links, validates or derives any value.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUWorkProgramBasicLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Each flag is null until set, and unboxing a null one throws NullPointerException. These
	 * flags are declared again in this class, so adding or renaming one here does not change the
	 * other classes in this package that hold the same names.
	 */
	private Boolean gAccuracy;

	private Boolean gCompletion;

	private Boolean gEvaluation;

	private Boolean gExistence;

	private Boolean gHealth;

	private Boolean gOccurrence;

	private Boolean gShowAndTab;

	private String auditingBalanceTarget;

	/**
	 * This is stored separately from auditingBalanceTarget, and setting either string leaves the
	 * other unchanged. A caller updating the text must also update this value if the two should
	 * match.
	 */
	private String auditingBalanceTargetLang;

	private String procedureText;

	private String procedureTextLang;

	public String getAuditingBalanceTarget() {
		return auditingBalanceTarget;
	}

	public String getAuditingBalanceTargetLang() {
		return auditingBalanceTargetLang;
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

	public String getProcedureText() {
		return procedureText;
	}

	public String getProcedureTextLang() {
		return procedureTextLang;
	}

	public void setAuditingBalanceTarget(String auditingBalanceTarget) {
		this.auditingBalanceTarget = auditingBalanceTarget;
	}

	public void setAuditingBalanceTargetLang(String auditingBalanceTargetLang) {
		this.auditingBalanceTargetLang = auditingBalanceTargetLang;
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

	public void setGShowAndTab(Boolean gShowAndTab) {
		this.gShowAndTab = gShowAndTab;
	}

	public void setProcedureText(String procedureText) {
		this.procedureText = procedureText;
	}

	public void setProcedureTextLang(String procedureTextLang) {
		this.procedureTextLang = procedureTextLang;
	}

}
