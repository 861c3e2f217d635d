/*
 * Contracting offer DTO with two views. As IDTOContract it exposes its terms and conditions, typed
 * or as wildcard lists, and reports no budget links. As IDTOHasInstallmentLines it exposes its
 * schedule lines and creates new lines of the offer's own type.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContrOfferScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractingOffer extends GeneratedDTOContractingOffer implements Serializable, IDTOHasInstallmentLines,IDTOContract {
	
	public DTOContractingOffer() {
		super();

	}


	/**
	 * Unchecked cast: the caller's T is not verified, so reading a line as the wrong subtype fails
	 * with ClassCastException at that point.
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


	/**
	 * The schedule lines serve as the installment lines, so installment code reads and edits the
	 * same list.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}


	/**
	 * Each call returns a new DTOContrOfferScheduledPayLine but does not add it to the schedule
	 * lines. The caller must attach it before fetchInstallmentLines() will see it.
	 */
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOContrOfferScheduledPayLine();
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
	 * An offer is linked to no executive or estimated budget, so both budget fetches return null.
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
