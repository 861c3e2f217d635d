/*
 * Extends DTOAbstractContractUpdate with a reference to a project contract and four detail-line
 * lists: conditions and terms in a before-edit form and in their current form. The four lists are
 * independent, and nothing here keeps them in step in size or order, so any pairing between a
 * before line and its edited line is left to callers. Each list starts empty, its getter returns
 * the live list, and its setter swaps in the caller's list without copying. JAXB with PROPERTY
 * access maps them all through these accessors.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractUpdateBeforeConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractUpdateBeforeTermLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractUpdateConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOProjectContractUpdateTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjectContractUpdate extends DTOAbstractContractUpdate implements Serializable {

	/**
	 * Null until setProjectContract is called, and nothing in this class checks what it refers to.
	 */
	private EntityReferenceData projectContract;
	private List<DTOProjectContractUpdateBeforeConditionLine> conditionsBeforeEdit = new ArrayList<>();
	private List<DTOProjectContractUpdateBeforeTermLine> termsBeforeEdit = new ArrayList<>();
	private List<DTOProjectContractUpdateConditionLine> conditions = new ArrayList<>();
	private List<DTOProjectContractUpdateTermLine> terms = new ArrayList<>();

	public GeneratedDTOProjectContractUpdate() {
		super();
	}

	public EntityReferenceData getProjectContract() {
		return this.projectContract;
	}

	public List<DTOProjectContractUpdateBeforeConditionLine> getConditionsBeforeEdit() {
		return conditionsBeforeEdit;
	}

	public List<DTOProjectContractUpdateBeforeTermLine> getTermsBeforeEdit() {
		return termsBeforeEdit;
	}

	public List<DTOProjectContractUpdateConditionLine> getConditions() {
		return conditions;
	}

	public List<DTOProjectContractUpdateTermLine> getTerms() {
		return terms;
	}

	public void setConditions(List<DTOProjectContractUpdateConditionLine> conditions) {
		this.conditions = conditions;
	}

	public void setConditionsBeforeEdit(List<DTOProjectContractUpdateBeforeConditionLine> conditionsBeforeEdit) {
		this.conditionsBeforeEdit = conditionsBeforeEdit;
	}

	public void setProjectContract(EntityReferenceData projectContract) {
		this.projectContract = projectContract;
	}

	public void setTerms(List<DTOProjectContractUpdateTermLine> terms) {
		this.terms = terms;
	}

	public void setTermsBeforeEdit(List<DTOProjectContractUpdateBeforeTermLine> termsBeforeEdit) {
		this.termsBeforeEdit = termsBeforeEdit;
	}

}
