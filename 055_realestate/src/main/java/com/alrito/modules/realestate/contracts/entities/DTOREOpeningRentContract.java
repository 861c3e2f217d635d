/*
 * Adapts an opening rent contract to the contract interface, so shared contract code can read its
 * location references, parties, money, dates, periods and detail lists. Most methods forward to
 * one generated getter. fetchUnit filters the rented estate by entity type, fetchLand always
 * returns null, and fetchDtoMoney copies the yearly rent into a new money object. Installment
 * lines and details both come from the same details list, and createPaymentScheduleLine gives the
 * line type used for new schedule entries.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningRentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREOpeningRentContract extends GeneratedDTOREOpeningRentContract
		implements Serializable, IDTOContract {

	/**
	 * No land is linked to an opening rent contract in this code, so callers get null.
	 */
	@Override
	public EntityReferenceData fetchLand() {
		return null;
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return getBlock();
	}

	@Override
	public EntityReferenceData fetchUnit() {
		// The rented estate counts as a unit only when its entity type equals RERentalUnit. Any
		// other type gives null. The rented estate must not be null, because its type is read
		// first.
		if (ObjectChecker.areEqual("RERentalUnit", getRentedEstate().getEntityType()))
			return getRentedEstate();
		return null;
	}

	@Override
	public EntityReferenceData fetchProject() {
		return getProject();
	}

	@Override
	public EntityReferenceData fetchSquare() {
		return getSquare();
	}

	@Override
	public EntityReferenceData fetchBuilding() {
		return getBuilding();
	}

	@Override
	public EntityReferenceData fetchFloor() {
		return getFloor();
	}

	/**
	 * Unlike fetchUnit, this returns the rented estate whatever its entity type.
	 */
	@Override
	public EntityReferenceData fetchEstate() {
		return getRentedEstate();
	}

	/**
	 * Returns a new money object holding the yearly rent amount and its currency. Both values and
	 * the yearly rent must be set, because they are read without checks.
	 */
	@Override
	public DTOMoney fetchDtoMoney() {
		DTOMoney money = new DTOMoney();
		money.setAmount(getValues().getRentValuePerYear().getAmount());
		money.setCurrency(getValues().getRentValuePerYear().getCurrency());
		return money;
	}

	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchbuyer() {
		return getBuyer();
	}

	/**
	 * Returns the same details list that fetchDetails returns.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsRERentContractIncreases> fetchIncreaseLines() {
		return getIncreases();
	}

	@Override
	public List<? extends DTOAbsRERentContractDiscounts> fetchDiscountLines() {
		return getDiscounts();
	}

	@Override
	public List<? extends DTOAbsREExpensesLine> fetchExpenses() {
		return getExpenses();
	}

	/**
	 * Reads the maintenance value from the contract values, so values must be set.
	 */
	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return getValues().getMaintenanceValue();
	}

	/**
	 * Fees come from the other fees lines field.
	 */
	@Override
	public List<? extends DTOAbsREFeesLine> fetchFeesLines() {
		return getOtherFeesLines();
	}

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return getLines();
	}

	@Override
	public DTORentContractValues fetchPriceValues() {
		return getValues();
	}

	@Override
	public Date fetchFromDate() {
		return getFromDate();
	}

	@Override
	public Date fetchToDate() {
		return getToDate();
	}

	@Override
	public DTOTimePeriod fetchPeriod() {
		return getPeriod();
	}

	@Override
	public Boolean fetchDatesInHijri() {
		return getDatesInHijri();
	}

	@Override
	public List<? extends DTOREPaymentLine> fetchDetails() {
		return getDetails();
	}

	/**
	 * New schedule lines for this contract are opening rent contract lines.
	 */
	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOREOpeningRentContractLine();
	}
}
