/*
 * Holds an update to a contractor contract: references to the contractor, the contract and the
 * project, plus conditions and terms both as they were before the edit and as edited. The before
 * and edited lists are separate objects of separate line types; no method here copies, compares or
 * syncs them, so whatever fills the before lists has to do so itself. JAXB binds each getter and
 * setter pair as one property.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateBeforeConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateBeforeTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOContractorContractUpdateTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorContractUpdate extends DTOAbstractContractUpdate implements java.io.Serializable {

	/**
	 * All three references are null until set.
	 */
	private EntityReferenceData contractor;
	private EntityReferenceData contractorContract;
	private EntityReferenceData project;
	/**
	 * The before-edit lists start empty, so an update without captured prior state shows empty
	 * lists, not null.
	 */
	private List<DTOContractorContractUpdateBeforeConditionLine> conditionsBeforeEdit = new ArrayList<DTOContractorContractUpdateBeforeConditionLine>();
	private List<DTOContractorContractUpdateBeforeTermLine> termsBeforeEdit = new ArrayList<DTOContractorContractUpdateBeforeTermLine>();
	/**
	 * Edited lists, also empty at start and independent of the before-edit ones.
	 */
	private List<DTOContractorContractUpdateConditionLine> conditions = new ArrayList<DTOContractorContractUpdateConditionLine>();
	private List<DTOContractorContractUpdateTermLine> terms = new ArrayList<DTOContractorContractUpdateTermLine>();

	public EntityReferenceData getContractor() {
		return contractor;
	}

	public EntityReferenceData getContractorContract() {
		return contractorContract;
	}

	public EntityReferenceData getProject() {
		return project;
	}

	/**
	 * Returns the live list; changes through it alter the stored before-edit state.
	 */
	public List<DTOContractorContractUpdateBeforeConditionLine> getConditionsBeforeEdit() {
		return conditionsBeforeEdit;
	}

	public List<DTOContractorContractUpdateBeforeTermLine> getTermsBeforeEdit() {
		return termsBeforeEdit;
	}

	public List<DTOContractorContractUpdateConditionLine> getConditions() {
		return conditions;
	}

	public List<DTOContractorContractUpdateTermLine> getTerms() {
		return terms;
	}

	public void setConditions(List<DTOContractorContractUpdateConditionLine> conditions) {
		this.conditions = conditions;
	}

	/**
	 * Stores the caller's list itself; later changes to it by the caller appear here.
	 */
	public void setConditionsBeforeEdit(List<DTOContractorContractUpdateBeforeConditionLine> conditionsBeforeEdit) {
		this.conditionsBeforeEdit = conditionsBeforeEdit;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setContractorContract(EntityReferenceData contractorContract) {
		this.contractorContract = contractorContract;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setTerms(List<DTOContractorContractUpdateTermLine> terms) {
		this.terms = terms;
	}

	public void setTermsBeforeEdit(List<DTOContractorContractUpdateBeforeTermLine> termsBeforeEdit) {
		this.termsBeforeEdit = termsBeforeEdit;
	}

}
