/*
 * A JAXB-bound contractor contract offer. It overrides the same fetch methods as the contractor
 * contract for terms, conditions, contractor and project contract, so code that handles either
 * type reads them alike. Unlike the contract, it has no schedule or money methods.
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

/**
 * Represents Contractor Contract Offer object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractOffer extends GeneratedDTOContractorContractOffer implements Serializable {

	/**
	 * No-arg constructor kept for JAXB unmarshalling.
	 */
	public DTOContractorContractOffer() {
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
     * An offer carries no executive or estimated budget here: both budget fetches return null, so
     * callers must handle null.
     */
    @Override
    public EntityReferenceData fetchExecutiveBudget() {
	return null;
    }

    @Override
    public EntityReferenceData fetchEstimatedBudget() {
	return null;
    }

    @Override
    public EntityReferenceData fetchContractor() {
	return getContractor();
    }

	@Override
	public EntityReferenceData fetchProjContract() {
		return getProjContract();
	}

}
