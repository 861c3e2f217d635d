/*
 * Exposes the generated term sheet through IDTOContract: the terms and conditions come straight
 * from the inherited lists, while both budget references are always null.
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
public class DTOTermSheet extends GeneratedDTOTermSheet implements Serializable, IDTOContract {

	@Override
	public List<? extends DTOAbsContrTermLine> fetchContractTerms() {
		return getTerms();
	}

	@Override
	public List<? extends DTOAbsContrConditionLine> fetchContractConditions() {
		return getConditions();
	}

	/**
	 * Always null, as is fetchEstimatedBudget below; code that reads budgets through IDTOContract
	 * must expect neither an executive nor an estimated budget for a term sheet.
	 */
	@Override
	public EntityReferenceData fetchExecutiveBudget() {
		return null;
	}

	@Override
	public EntityReferenceData fetchEstimatedBudget() {
		return null;
	}

}
