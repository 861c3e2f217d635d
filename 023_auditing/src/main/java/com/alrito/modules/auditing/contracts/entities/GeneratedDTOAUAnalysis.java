/*
 * Extends DTOAUAbstractTest with a trial-balance link, a notation string and two detail lists, one
 * of DTOAUAnalysisInput and one of DTOAUAnalysisResult entries. JAXB binds all of them through
 * their getter and setter pairs.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisInput;
import com.alrito.modules.auditing.contracts.details.DTOAUAnalysisResult;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysis extends DTOAUAbstractTest implements Serializable {
	private EntityReferenceData trialBalance ;
	// Both lists start empty rather than null. Each getter returns the live list, and each setter
	// replaces it with the caller's list without copying, so null can be set.
	private List<DTOAUAnalysisInput> inputs = new ArrayList<>();
	private List<DTOAUAnalysisResult> results = new ArrayList<>();
	private String notation ;
	public EntityReferenceData getTrialBalance() {
		return this.trialBalance ;
	}
	public List<DTOAUAnalysisInput> getInputs() {
		return this.inputs ;
	}
	public List<DTOAUAnalysisResult> getResults() {
		return this.results ;
	}
	public String getNotation() {
		return this.notation ;
	}
	public void setInputs(List<DTOAUAnalysisInput> inputs) {
		this.inputs = inputs;
	}
	public void setNotation(String notation) {
		this.notation = notation;
	}
	public void setResults(List<DTOAUAnalysisResult> results) {
		this.results = results;
	}
	public void setTrialBalance(EntityReferenceData trialBalance) {
		this.trialBalance = trialBalance;
	}
}
