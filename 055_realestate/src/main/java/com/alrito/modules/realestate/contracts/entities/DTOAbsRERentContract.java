/*
 * Abstract base for rent-contract DTOs, bound to XML through property accessors, that maps
 * generated getters onto the fetch-style methods of the contract, money, installment and term-line
 * interfaces it implements. Subclasses supply dates, period, prices, payment details, and the
 * increase, discount, expense and term lines. The shared values object feeds fetchMoney,
 * fetchRentInsuranceValue and fetchCurrencyForRent. convertToRERentContract turns any subclass
 * into a DTORERentContract by passing it through its flat-object form.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractDiscountsLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractFeesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractIncreasesLine;
import com.alrito.modules.realestate.contracts.details.DTORERentContractTermsCond;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentYearlyContractPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;
import com.alrito.specialserialization.FlatObjectUtilies;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRERentContract extends GeneratedDTOAbsRERentContract implements Serializable, IDTOContract,
		IHasMoneyProperty, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney, IDTOHasStandardTermLines {

	public abstract Date fetchFromDate();

	public abstract Date fetchToDate();

	public abstract DTOTimePeriod fetchPeriod();

	public abstract DTORentContractValues fetchPriceValues();

	/**
	 * Payment lines supplied by the subclass; fetchInstallmentLines() returns exactly this list.
	 */
	public abstract List<? extends DTOREPaymentLine> fetchDetails();

	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return fetchDetails();
	}

	@Override
	public EntityReferenceData fetchUnitGroup() {
		return getUnitGroup();
	}

	/**
	 * Always returns null, not an empty list, so callers must check for null before iterating.
	 */
	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return null;
	}

	/**
	 * The buyer reference serves as the subsidiary required by DTOHasSubsidiaryAndMoney.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return this.getBuyer();
	}

	/**
	 * Gives an empty DTOInvoiceMoney when values or the total contract value is empty;
	 * otherwise remaining is the total contract value.
	 */
	public DTOInvoiceMoney fetchMoney() {
		if (ObjectChecker.isEmptyOrNull(getValues()) || ObjectChecker.isEmptyOrNull(getValues().getTotalContractValue())) {
			return new DTOInvoiceMoney();
		}
		var invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setRemaining(getValues().getTotalContractValue());
		// Currency comes from the yearly rent value, not from the total. When the yearly rent
		// value is empty the currency stays unset, but remaining is still filled. Example: a total
		// of 12000 with yearly rent in currency C gives remaining 12000, currency C and rate 1.
		if (ObjectChecker.isNotEmptyOrNull(getValues().getRentValuePerYear())) {
			invoiceMoney.setCurrency(getValues().getRentValuePerYear().getCurrency());
		}
		// The rate is fixed at one whatever the currency.
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		return invoiceMoney;

	}

	public abstract List<? extends DTOAbsRERentContractIncreases> fetchIncreaseLines();

	public abstract List<? extends DTOAbsRERentContractDiscounts> fetchDiscountLines();

	/**
	 * Unlike fetchMoney there is no emptiness check here, so values must be set before this is
	 * called.
	 */
	@Override
	public BigDecimal fetchRentInsuranceValue() {
		return getValues().getInsuranceValue();
	}

	/**
	 * Both values and its yearly rent value must be non-null.
	 */
	@Override
	public EntityReferenceData fetchCurrencyForRent() {
		return getValues().getRentValuePerYear().getCurrency();
	}

	@Override
	public abstract List<? extends DTOAbsREExpensesLine> fetchExpenses();

	/**
	 * Rebuilds this contract, whatever its concrete subclass, as a DTORERentContract through its
	 * flat-object form.
	 */
	public DTOAbsRERentContract convertToRERentContract() {
		DTOAbsRERentContract duplicatedContract = this;
		var flatObject = FlatObjectUtilies.createFlatObject(duplicatedContract);
		// The root class name is retagged first, then each named detail collection gets its
		// rent-contract line class. This makes toRealObject build the matching concrete types.
		flatObject.setActualClassName(DTORERentContract.class.getName());
		FlatObjectUtilies.updateDetailsClassName(flatObject, "details", DTORERentInstalmentLine.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "lines", DTORERentContractTermsCond.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "otherFeesLines", DTORERentContractFeesLine.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "discounts", DTORERentContractDiscountsLine.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "increases", DTORERentContractIncreasesLine.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "expenses", DTORERentContractExpensesLine.class);
		FlatObjectUtilies.updateDetailsClassName(flatObject, "yearlyPeriodTypes", DTORERentYearlyContractPaymentLine.class);
		duplicatedContract = (DTOAbsRERentContract) FlatObjectUtilies.toRealObject(flatObject);
		// Before returning, the rebuilt contract loses its book and term, gets an empty code and
		// is given entity type RERentContract.
		duplicatedContract.setBook(null);
		duplicatedContract.setTerm(null);
		duplicatedContract.setEntityType("RERentContract");
		duplicatedContract.setCode("");
		return duplicatedContract;
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		return getTermLines();
	}

	protected abstract List<? extends IDTOStandardTermLine> getTermLines();

	/**
	 * Delegates explicitly to the IDTOHasInstallmentLines default implementation.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines(String callFromEntityType) {
		return IDTOHasInstallmentLines.super.fetchInstallmentLines(callFromEntityType);
	}

}
