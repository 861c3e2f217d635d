/*
 * Adapts a rent installment ledger DTO to the IDTOContract view, mostly by passing generated
 * superclass fields through. It derives values the same way as the rent contract: the unit is the
 * rented estate only when its entity type is RERentalUnit, and the money is built from the yearly
 * rent value. Unlike the contract, the ledger holds no increases, discounts, expenses or terms
 * lines, so those fetch methods return empty lists. The schedule lines it creates are ledger
 * lines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLedgerLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORERentInstallmentLedger extends GeneratedDTORERentInstallmentLedger implements Serializable, IDTOContract {

	@Override
	public EntityReferenceData fetchLand() {
		// The ledger has no land reference, so the result is always null.
		return null;
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return getBlock();
	}

	@Override
	public EntityReferenceData fetchUnit() {
		// Estates that are not RERentalUnit give null. The rented estate itself must be non-null
		// because its type is read directly.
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

	@Override
	public EntityReferenceData fetchEstate() {
		return getRentedEstate();
	}

	@Override
	public DTOMoney fetchDtoMoney() {
		// A new DTOMoney is made on each call, copying amount and currency from the yearly rent
		// value, which must be present.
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

	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public List<? extends DTOAbsRERentContractIncreases> fetchIncreaseLines() {
		// Each call returns a new empty mutable list, so anything a caller adds is not kept on the
		// ledger. The discount, expense and terms methods below behave the same way.
		return new ArrayList<>();
	}

	@Override
	public List<? extends DTOAbsRERentContractDiscounts> fetchDiscountLines() {
		return new ArrayList<>();
	}

	@Override
	public List<? extends DTOAbsREExpensesLine> fetchExpenses() {
		return new ArrayList<>();
	}

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return getValues().getMaintenanceValue();
	}

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return new ArrayList<>();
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

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Payment schedules built from the ledger use ledger lines rather than the rent contract's
		// instalment lines.
		return new DTORERentInstalmentLedgerLine();
	}
}
