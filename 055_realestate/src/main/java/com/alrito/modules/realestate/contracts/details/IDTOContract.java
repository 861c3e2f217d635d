/*
 * Abstract accessors return references to the buyer, owner, project, land and unit hierarchy,
 * along with line lists and amounts. Default methods let an implementation leave out expenses,
 * fees, commissions, price and rent data. The defaults signal absence in different ways: lists
 * come back empty, the reservation payment comes back as zero, and price, rent insurance and rent
 * currency come back null.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

// Those funcs are used to fetch certain objects
// and extract values from the DTOs no matter which contract document we're dealing with
public interface IDTOContract {

	public EntityReferenceData fetchbuyer();

	public EntityReferenceData fetchBuilding();

	public EntityReferenceData fetchEstate();

	public EntityReferenceData fetchFloor();

	/**
	 * Returns a new ArrayList on each call, so a caller may add to it without affecting other
	 * calls.
	 */
	default public List<? extends DTOAbsREExpensesLine> fetchExpenses() {
		return new ArrayList<>();
	}

	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines();

	public List<? extends DTOREPaymentLine> fetchInstallmentLines();

	public EntityReferenceData fetchLand();

	default public DTORESalesDocPrice fetchPrice() {
		return null;
	}

	default public List<? extends DTOAbsREFeesLine> fetchFeesLines() {
		return new ArrayList<>();
	}

	default public List<? extends DTOAbsRECommissionLine> fetchCommissions() {
		return new ArrayList<>();
	}

	public EntityReferenceData fetchOwner();

	/**
	 * Returns zero rather than null, so the result can feed BigDecimal arithmetic directly.
	 */
	default public BigDecimal fetchPaidWithReservation() {
		return BigDecimal.ZERO;
	}

	default public BigDecimal fetchRentInsuranceValue() {
		return null;
	}

	default public EntityReferenceData fetchCurrencyForRent() {
		return null;
	}

	public Boolean fetchDatesInHijri();

	public EntityReferenceData fetchProject();

	public EntityReferenceData fetchSquare();

	public EntityReferenceData fetchUnit();

	public EntityReferenceData fetchUnitGroup();

	public BigDecimal fetchMaintenanceExpense();

	public EntityReferenceData fetchBlock();

	public List<? extends DTOAbsTermsConditions> fetchlines();

}
