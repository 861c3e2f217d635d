/*
 * Estimated budget DTO that answers the contract-style fetch methods it overrides, so it can be
 * handled like a contract. Terms, conditions, the project contract and the executive budget come
 * from its own getters.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingEstimatedBudget extends GeneratedDTOContractingEstimatedBudget implements Serializable {
	
	public DTOContractingEstimatedBudget() {
		super();

	}


	/**
	 * No contractor is attached to an estimated budget, so this lookup always yields null.
	 */
	@Override
	public EntityReferenceData fetchContractor() {
		return null;
	}


	@Override
	public EntityReferenceData fetchProjContract() {
		return getProjContract();
	}


	@Override
	public List<? extends DTOAbsContrTermLine> fetchContractTerms() {
		return getTerms();
	}


	@Override
	public List<? extends DTOAbsContrConditionLine> fetchContractConditions() {
		return getConditions();
	}


	@Override
	public EntityReferenceData fetchExecutiveBudget() {
		return getExecutiveBudget();
	}


	/**
	 * The budget names itself: toRef() builds a reference to this record.
	 * DTOContractingExecutiveBudget mirrors this, returning its own reference from
	 * fetchExecutiveBudget and its linked estimated budget here.
	 */
	@Override
	public EntityReferenceData fetchEstimatedBudget() {
		return toRef();
	}

}
