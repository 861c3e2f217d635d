/*
 * Executive budget DTO that answers the same contract-style fetch methods as
 * DTOContractingEstimatedBudget. It reads terms, conditions and the project contract from its
 * getters and has no contractor.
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
public class DTOContractingExecutiveBudget extends GeneratedDTOContractingExecutiveBudget implements Serializable {
	
	public DTOContractingExecutiveBudget() {
		super();

	}




	/**
	 * An executive budget has no contractor, so this returns null.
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




	/**
	 * The budget reports itself as the executive budget via toRef(). Its counterpart comes from
	 * getEstimatedBudget(), so the two budget types point at each other through these fetch
	 * methods.
	 */
	@Override
	public EntityReferenceData fetchExecutiveBudget() {
		return toRef();

	}




	@Override
	public EntityReferenceData fetchEstimatedBudget() {
		return getEstimatedBudget();
	}

}
