/*
 * Holds one risk-matrix detail line as a plain bean for JAXB and Java serialization. It carries
 * seven g-prefixed flags, five is-prefixed flags, a value date, an entity reference for the
 * auditing risk and a control name, each reachable only through its getter and setter. With
 * property access, JAXB reads each value by calling the getter and writes it by calling the
 * setter, so the accessor names, not the field names, set the XML names. No method checks, derives
 * or links any value, and every setter overwrites one field. The class is abstract, so only a
 * concrete subclass can be instantiated.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAURiskMatrixLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * Every flag is a Boolean wrapper with three states: null until a setter or JAXB supplies a
	 * value, then true or false. Unboxing a null one into boolean throws NullPointerException.
	 */
	private Boolean gAccuracy;

	private Boolean gCompletion;

	private Boolean gEvaluation;

	private Boolean gExistence;

	private Boolean gHealth;

	private Boolean gOccurrence;

	private Boolean gShowAndTab;

	private Boolean isActive;

	private Boolean isRiskAvoid;

	private Boolean isSatisfiedControlDesign;

	private Boolean isSatisfiedControlResults;

	private Boolean isTested;

	/**
	 * The setter keeps the caller's Date instance and the getter returns that same mutable object,
	 * so changing it afterwards changes this line.
	 */
	private java.util.Date valueDate;

	private com.alrito.common.flatobjects.EntityReferenceData auditingRisk;

	private String controlName;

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

	public Boolean getIsActive() {
		return isActive;
	}

	public Boolean getIsRiskAvoid() {
		return isRiskAvoid;
	}

	public Boolean getIsSatisfiedControlDesign() {
		return isSatisfiedControlDesign;
	}

	public Boolean getIsSatisfiedControlResults() {
		return isSatisfiedControlResults;
	}

	public Boolean getIsTested() {
		return isTested;
	}

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAuditingRisk() {
		return auditingRisk;
	}

	public String getControlName() {
		return controlName;
	}

	/**
	 * The reference is kept as passed, null included, and nothing here checks that it points at an
	 * existing risk.
	 */
	public void setAuditingRisk(com.alrito.common.flatobjects.EntityReferenceData auditingRisk) {
		this.auditingRisk = auditingRisk;
	}

	public void setControlName(String controlName) {
		this.controlName = controlName;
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

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	public void setIsRiskAvoid(Boolean isRiskAvoid) {
		this.isRiskAvoid = isRiskAvoid;
	}

	public void setIsSatisfiedControlDesign(Boolean isSatisfiedControlDesign) {
		this.isSatisfiedControlDesign = isSatisfiedControlDesign;
	}

	public void setIsSatisfiedControlResults(Boolean isSatisfiedControlResults) {
		this.isSatisfiedControlResults = isSatisfiedControlResults;
	}

	public void setIsTested(Boolean isTested) {
		this.isTested = isTested;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}

}
