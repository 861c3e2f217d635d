/*
 * Adapts a rent contract DTO to the IDTOContract view shared by the contract modules. Each fetch
 * method hands back a field from the generated superclass, so code that works on any contract type
 * can read locations, parties, money, dates and line lists without knowing the concrete class.
 * Only two results are derived rather than passed through: the unit, which is returned only when
 * the rented estate's entity type is RERentalUnit, and the money, which is built fresh from the
 * yearly rent value. createPaymentScheduleLine supplies the line type used when a payment schedule
 * is built for this contract.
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
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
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
public class DTORERentContract extends GeneratedDTORERentContract implements Serializable, IDTOContract {

	@Override
	public EntityReferenceData fetchLand() {
		// A rent contract carries no land reference, so callers always get null here.
		return null;
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return getBlock();
	}

	@Override
	public EntityReferenceData fetchUnit() {
		// The rented estate is reported as the unit only when its entity type string equals
		// RERentalUnit, and any other estate type yields null. The rented estate must be set,
		// since its type is read without a null check.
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
		// A new DTOMoney is built on each call, so setting fields on the result leaves the
		// contract's own rent value untouched. Both the values object and its yearly rent must be
		// present.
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
		// Installment lines and fetchDetails both expose the same details list.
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

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return getValues().getMaintenanceValue();
	}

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

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTORERentInstalmentLine();
	}
}
