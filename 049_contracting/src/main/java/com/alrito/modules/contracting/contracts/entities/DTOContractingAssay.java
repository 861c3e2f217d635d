/*
 * Assay DTO that can be read through IDTOContract. Its term and condition lines come from
 * getTerms() and getConditions(), either cast to a caller-chosen line type or returned as wildcard
 * lists, and it reports no budget links.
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
public class DTOContractingAssay extends GeneratedDTOContractingAssay implements Serializable, IDTOContract {
	
	public DTOContractingAssay() {
		super();

	}

	/**
	 * The cast is unchecked, so T is not verified here. A line of another subtype fails with
	 * ClassCastException only when the caller reads it as T.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends DTOAbsContrTermLine> List<T> fetchTerms() {
		return (List<T>) getTerms();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends DTOAbsContrConditionLine> List<T> fetchConditions() {
		return (List<T>) getConditions();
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
	 * An assay carries no budget references, so callers of either budget fetch must handle null.
	 */
	@Override
	public EntityReferenceData fetchExecutiveBudget() { return null; }
	
	@Override
	public EntityReferenceData fetchEstimatedBudget() { return null; }
}
