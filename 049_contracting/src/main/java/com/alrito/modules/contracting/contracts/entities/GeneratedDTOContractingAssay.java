/*
 * Extends DTOAbsContractingAssay with three lists of assay lines, for conditions, terms and tasks,
 * plus a ledger transaction request id, as a JAXB-bound, serializable object. Values pass only
 * through getter and setter pairs, which JAXB maps under PROPERTY access.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.modules.contracting.contracts.details.DTOContrAssayConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayLine;
import com.alrito.modules.contracting.contracts.details.DTOContrAssayTaskLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingAssay extends DTOAbsContractingAssay implements Serializable {

	/**
	 * The lists begin empty, so a new instance reads as having no lines. Setters keep the passed
	 * list by reference, so a null argument leaves the getter returning null.
	 */
	private List<DTOContrAssayConditionLine> conditions = new ArrayList<DTOContrAssayConditionLine>();
	private List<DTOContrAssayLine> terms = new ArrayList<DTOContrAssayLine>();
	private List<DTOContrAssayTaskLine> tasks = new ArrayList<DTOContrAssayTaskLine>();
	/**
	 * Stays null until set and is kept as an opaque string; nothing here checks its form.
	 */
	private String ledgerTransReqId;

	public GeneratedDTOContractingAssay() {
	}

	public List<DTOContrAssayConditionLine> getConditions() {
		return conditions;
	}

	public List<DTOContrAssayLine> getTerms() {
		return terms;
	}

	public List<DTOContrAssayTaskLine> getTasks() {
		return tasks;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setConditions(List<DTOContrAssayConditionLine> conditions) {
		this.conditions = conditions;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setTasks(List<DTOContrAssayTaskLine> tasks) {
		this.tasks = tasks;
	}

	public void setTerms(List<DTOContrAssayLine> terms) {
		this.terms = terms;
	}
}
