/*
 * A JAXB-bound contractor contract that maps its generated fields onto the interfaces it
 * implements. Shared code can then read terms, conditions, contractor, installment schedule and
 * money without knowing this class. Most methods pass a generated getter straight through. The
 * contractor reference serves as both contractor and subsidiary, and the start date serves as the
 * value date. Property access binds getter/setter pairs, so the fetch-prefixed methods are not
 * written to the XML.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;
import com.alrito.modules.contracting.contracts.details.DTOContContractSchedulePayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Represents Contractor Contract object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContract extends GeneratedDTOContractorContract implements Serializable, DTOHasSubsidiaryAccounts,
 IDTOHasInstallmentLines,DTOHasSubsidiaryAndMoney {

	/**
	 * JAXB needs a public no-arg constructor to create the object during unmarshalling.
	 */
	public DTOContractorContract() {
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
     * No executive or estimated budget is linked at this level: both budget fetches return null,
     * so callers must check before use.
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

	/**
	 * Installment code reads the schedule lines through this method and adds new ones built by
	 * createPaymentScheduleLine, which supplies the matching contract schedule line type.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * The value date is the contract start date, read on each call.
	 */
	public Date getValueDate() {
		return getStartIn();
	}

	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOContContractSchedulePayLine();
	}

	/**
	 * The subsidiary is the contractor reference, the same value fetchContractor returns.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return getContractor();
	}

	/**
	 * getSubsidiaryAccounts() is dereferenced before the check runs, so it must be non-null. An
	 * empty money object comes back when the checker finds both total cost and currency empty.
	 * Otherwise the net value is taken from the total due value, not the total cost, at a currency
	 * rate fixed at one.
	 */
	public DTOInvoiceMoney fetchMoney() {
		if(ObjectChecker.areAllEmptyOrNull(getTotalCost(),getSubsidiaryAccounts().getCurrency())) {
			return new DTOInvoiceMoney();
		}
		DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setCurrency(getSubsidiaryAccounts().getCurrency());
		invoiceMoney.setNetValue(getTotalDueValue());
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		return invoiceMoney;
	}

}
