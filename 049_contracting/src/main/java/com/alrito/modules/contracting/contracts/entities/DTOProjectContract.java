/*
 * Adapts the generated project contract to the contract, installment and subsidiary-money
 * interfaces. Most fetch methods return inherited fields directly; the contractor is always null,
 * the self-reference carries the start date, and the money combines the subsidiary-accounts
 * currency with the total due value.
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
import com.alrito.modules.contracting.contracts.details.DTOProjContrScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProjectContract extends GeneratedDTOProjectContract
		implements Serializable, DTOHasSubsidiaryAccounts, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney {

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

	@Override
	public EntityReferenceData fetchEstimatedBudget() {
		return getEstimatedBudget();
	}

	/**
	 * A project contract reports no contractor through this interface, so callers must handle
	 * null.
	 */
	@Override
	public EntityReferenceData fetchContractor() {
		return null;
	}

	/**
	 * Builds a document reference to this contract itself; its date comes from getValueDate, which
	 * is the start date.
	 */
	@Override
	public EntityReferenceData fetchProjContract() {
		return EntityReferenceData.doc(getEntityType(), getId(), getCode(), getValueDate());
	}

	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * The start date serves as the value date, so changing it also changes the date in
	 * fetchProjContract's reference.
	 */
	public Date getValueDate() {
		return getStartIn();
	}

	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOProjContrScheduledPayLine();
	}

	public EntityReferenceData fetchSubsidiary() {
		return getCustomer();
	}

	/**
	 * Returns an empty money when the checker finds both the total cost and the accounts currency
	 * empty; one of them being present is enough to build a filled one.
	 */
	public DTOInvoiceMoney fetchMoney() {
		if (ObjectChecker.areAllEmptyOrNull(getTotalCost(), getSubsidiaryAccounts().getCurrency()))
			return new DTOInvoiceMoney();

		DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setCurrency(getSubsidiaryAccounts().getCurrency());
		// The net value is the total due value, not the total cost tested above: a total cost of
		// 1000 with a total due of 400 gives a net of 400.
		invoiceMoney.setNetValue(getTotalDueValue());
		// The rate is always one here, whatever the currency.
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		return invoiceMoney;
	}
}
