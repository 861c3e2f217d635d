/*
 * Holds a definition record as a mutable data object for XML binding: two Boolean flags, a
 * linking-letter value object, three entity references, a procedure-type string and fourteen typed
 * lists of detail lines. Every field is reached only through a plain getter and setter with no
 * logic between them, so nothing here validates, derives or links one field to another. It extends
 * MasterFileDTO and is declared abstract, so callers work with a concrete subclass, which inherits
 * all of this state.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOAUTestDef extends MasterFileDTO implements Serializable {

	/**
	 * Both flags are Boolean wrappers, so they have three states and start as null; unboxing an
	 * unset flag into a boolean, as in if (dto.getIsControlRisk()), throws NullPointerException.
	 */
	private Boolean isControlRisk;
	private Boolean isNaturalDanger;
	/**
	 * Starts as null until setLinkingLetterData is called; nothing here creates a default value
	 * object.
	 */
	private com.alrito.modules.auditing.contracts.valueobjects.DTOAULinkingLetterData linkingLetterData;
	/**
	 * The three entity references start as null, and no method here checks that they have been
	 * set.
	 */
	private EntityReferenceData accountGroup;
	private EntityReferenceData cycle;
	private EntityReferenceData phase;
	/**
	 * Every list field starts as an empty ArrayList, so on a fresh object the list getters return
	 * an empty, modifiable list rather than null, and callers can add lines to it directly without
	 * calling a setter.
	 */
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput> inputsLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefResult> resultsLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefResult>();
	/**
	 * This field name starts with an upper-case letter, unlike the others, but its accessors are
	 * getIndepDLines and setIndepDLines; under property access the binding follows the accessor
	 * names, so renaming those methods changes the bound property.
	 */
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUIndependencyDefLine> IndepDLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUIndependencyDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckDefLine> p5CheckProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0DefLine> p0Procedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0DefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1DefLine> p1Procedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1DefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine> p2BasicProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationDefLine> p2CharProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine> p2ControlProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalDefLine> p3AnalyticalProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedDefLine> p3DetailedProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4DefLine> p4Procedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4DefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsDefLine> p6ReportsProcedures = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsDefLine>();
	private java.util.List<com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListDefLine> rWLDLines = new java.util.ArrayList<com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListDefLine>();
	/**
	 * Free-form string with no check against any fixed set of values; null until set.
	 */
	private String procedureType;

	/**
	 * Public no-argument constructor, kept because JAXB needs one to build bound objects and
	 * subclasses chain to it; every field keeps its declared default.
	 */
	public GeneratedDTOAUTestDef() {
	}

	/**
	 * Returns the stored wrapper as is, which may be null.
	 */
	public Boolean getIsControlRisk() {
		return this.isControlRisk;
	}

	public Boolean getIsNaturalDanger() {
		return this.isNaturalDanger;
	}

	public com.alrito.modules.auditing.contracts.valueobjects.DTOAULinkingLetterData getLinkingLetterData() {
		return this.linkingLetterData;
	}

	public EntityReferenceData getAccountGroup() {
		return this.accountGroup;
	}

	public EntityReferenceData getCycle() {
		return this.cycle;
	}

	public EntityReferenceData getPhase() {
		return this.phase;
	}

	/**
	 * Returns the live list, not a copy: adding or removing lines through the returned reference
	 * changes this object.
	 */
	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput> getInputsLines() {
		return this.inputsLines;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefResult> getResultsLines() {
		return this.resultsLines;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUIndependencyDefLine> getIndepDLines() {
		return this.IndepDLines;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckDefLine> getP5CheckProcedures() {
		return this.p5CheckProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0DefLine> getP0Procedures() {
		return this.p0Procedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1DefLine> getP1Procedures() {
		return this.p1Procedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine> getP2BasicProcedures() {
		return this.p2BasicProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationDefLine> getP2CharProcedures() {
		return this.p2CharProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine> getP2ControlProcedures() {
		return this.p2ControlProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalDefLine> getP3AnalyticalProcedures() {
		return this.p3AnalyticalProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedDefLine> getP3DetailedProcedures() {
		return this.p3DetailedProcedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4DefLine> getP4Procedures() {
		return this.p4Procedures;
	}

	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsDefLine> getP6ReportsProcedures() {
		return this.p6ReportsProcedures;
	}

	/**
	 * Like the other list getters, this returns null if a caller has passed null to the matching
	 * setter.
	 */
	public java.util.List<com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListDefLine> getRWLDLines() {
		return this.rWLDLines;
	}

	public String getProcedureType() {
		return this.procedureType;
	}

	/**
	 * Setters assign the argument directly, with no null check and no copy.
	 */
	public void setAccountGroup(EntityReferenceData accountGroup) {
		this.accountGroup = accountGroup;
	}

	public void setCycle(EntityReferenceData cycle) {
		this.cycle = cycle;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here. Passing null replaces the empty-list default, and getIndepDLines then returns null.
	 */
	public void setIndepDLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUIndependencyDefLine> IndepDLines) {
		this.IndepDLines = IndepDLines;
	}

	public void setInputsLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefInput> inputsLines) {
		this.inputsLines = inputsLines;
	}

	/**
	 * Accepts null, which puts the flag back into its unset state.
	 */
	public void setIsControlRisk(Boolean isControlRisk) {
		this.isControlRisk = isControlRisk;
	}

	public void setIsNaturalDanger(Boolean isNaturalDanger) {
		this.isNaturalDanger = isNaturalDanger;
	}

	/**
	 * Keeps the caller's reference to the value object, so any later change to that object is
	 * visible through getLinkingLetterData.
	 */
	public void setLinkingLetterData(com.alrito.modules.auditing.contracts.valueobjects.DTOAULinkingLetterData linkingLetterData) {
		this.linkingLetterData = linkingLetterData;
	}

	public void setP0Procedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP0DefLine> p0Procedures) {
		this.p0Procedures = p0Procedures;
	}

	public void setP1Procedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1DefLine> p1Procedures) {
		this.p1Procedures = p1Procedures;
	}

	public void setP2BasicProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicDefLine> p2BasicProcedures) {
		this.p2BasicProcedures = p2BasicProcedures;
	}

	public void setP2CharProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationDefLine> p2CharProcedures) {
		this.p2CharProcedures = p2CharProcedures;
	}

	public void setP2ControlProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlDefLine> p2ControlProcedures) {
		this.p2ControlProcedures = p2ControlProcedures;
	}

	public void setP3AnalyticalProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalDefLine> p3AnalyticalProcedures) {
		this.p3AnalyticalProcedures = p3AnalyticalProcedures;
	}

	public void setP3DetailedProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedDefLine> p3DetailedProcedures) {
		this.p3DetailedProcedures = p3DetailedProcedures;
	}

	public void setP4Procedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4DefLine> p4Procedures) {
		this.p4Procedures = p4Procedures;
	}

	public void setP5CheckProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureCheckDefLine> p5CheckProcedures) {
		this.p5CheckProcedures = p5CheckProcedures;
	}

	public void setP6ReportsProcedures(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsDefLine> p6ReportsProcedures) {
		this.p6ReportsProcedures = p6ReportsProcedures;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

	/**
	 * Stored exactly as given, without trimming or validation.
	 */
	public void setProcedureType(String procedureType) {
		this.procedureType = procedureType;
	}

	public void setRWLDLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListDefLine> rWLDLines) {
		this.rWLDLines = rWLDLines;
	}

	/**
	 * This is the last of the accessor pairs. A new field needs both a getter and a setter here to
	 * take part in property-mode binding.
	 */
	public void setResultsLines(java.util.List<com.alrito.modules.auditing.contracts.details.DTOAUAnalysisDefResult> resultsLines) {
		this.resultsLines = resultsLines;
	}
}
