/*
 * Implements a wide contract interface for GeneratedDTORECancelContract but answers almost every
 * accessor with null. As a result, shared code can read only the owner and buyer references from
 * this object. It is Serializable and XML-bindable through its properties. Callers must treat null
 * results, including null lists, as absent data. The expenses accessor is the one exception and
 * returns an empty list.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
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
public class DTORECancelContract extends GeneratedDTORECancelContract implements Serializable {

	/**
	 * Returns null, so code reading amounts through this accessor gets no money value from this
	 * object.
	 */
	@Override
	public DTOMoney fetchDtoMoney() {
		return null;
	}

	@Override
	public EntityReferenceData fetchLand() {
		return null;
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return null;
	}

	@Override
	public EntityReferenceData fetchUnit() {
		return null;
	}

	@Override
	public EntityReferenceData fetchProject() {
		return null;
	}

	@Override
	public EntityReferenceData fetchSquare() {
		return null;
	}

	@Override
	public EntityReferenceData fetchBuilding() {
		return null;
	}

	@Override
	public EntityReferenceData fetchFloor() {
		return null;
	}

	@Override
	public EntityReferenceData fetchEstate() {
		return null;
	}

	/**
	 * Owner and buyer are the only references passed through from inherited properties; every
	 * location and project accessor above returns null.
	 */
	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchbuyer() {
		return getBuyer();
	}

	/**
	 * Returns null rather than an empty list, so callers that iterate need a null check.
	 */
	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return null;
	}

	@Override
	public Boolean fetchDatesInHijri() {
		return null;
	}

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return null;
	}

	/**
	 * The from date, to date and period are all null, so this object reports no contract term.
	 */
	@Override
	public Date fetchFromDate() {
		return null;
	}

	@Override
	public Date fetchToDate() {
		return null;
	}

	@Override
	public DTOTimePeriod fetchPeriod() {
		return null;
	}

	@Override
	public DTORentContractValues fetchPriceValues() {
		return null;
	}

	/**
	 * The payment, increase and discount line lists are null rather than empty.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchDetails() {
		return null;
	}

	@Override
	public List<? extends DTOAbsRERentContractIncreases> fetchIncreaseLines() {
		return null;
	}

	@Override
	public List<? extends DTOAbsRERentContractDiscounts> fetchDiscountLines() {
		return null;
	}

	/**
	 * Builds a new empty mutable list on each call, so callers can loop over it without a null
	 * check. Anything added to it is not kept by this object.
	 */
	@Override
	public List<? extends DTOAbsREExpensesLine> fetchExpenses() {
		return new ArrayList<>();
	}

	/**
	 * No schedule line is created; callers must handle the null.
	 */
	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		return null;
	}
}
