/*
 * Abstract base for real-estate sales DTOs, bound to XML through property accessors, that exposes
 * generated getters through the fetch methods of the contract, money, installment and term-line
 * interfaces. Location references such as land, block, unit, floor and estate pass straight
 * through, and so do the owner and buyer. Subclasses supply installment info, price and term
 * lines. Two money views, fetchDtoMoney and fetchMoney, are built from the price object and the
 * document currency.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRESales extends GeneratedDTOAbsRESales implements Serializable, IHasMoneyProperty, IDTOContract, IDTOHasInstallmentLines, DTOHasSubsidiaryAndMoney, IDTOHasStandardTermLines {

	public abstract DTOInstallmentInfo fetchInstallment();

	@Override
	public abstract DTORESalesDocPrice fetchPrice();

	@Override
	public EntityReferenceData fetchLand() {
		return getLand();
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return getBlock();
	}

	@Override
	public EntityReferenceData fetchUnit() {
		return getUnit();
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
	 * The estate reference is the sold estate.
	 */
	@Override
	public EntityReferenceData fetchEstate() {
		return getSoldEstate();
	}

	/**
	 * Reads the price object without an emptiness check, so it must be set. Only fetchMoney
	 * tolerates a missing price by returning an empty result.
	 */
	@Override
	public DTOMoney fetchDtoMoney() {
		var money = new DTOMoney();
		money.setAmount(getPrice().getPrice());
		money.setCurrency(getCurrency());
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
	 * Sales carry no maintenance expense, so this is always zero.
	 */
	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return BigDecimal.ZERO;
	}

	@Override
	public Boolean fetchDatesInHijri() {
		return getDatesInHijri();
	}

	@Override
	public EntityReferenceData fetchUnitGroup() {
		return getUnitGroup();
	}

	/**
	 * The buyer reference serves as the subsidiary, as in the rent contract.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return this.getBuyer();
	}

	/**
	 * Gives an empty DTOInvoiceMoney when the price object or its price is empty;
	 * otherwise remaining is the price, in the document currency at rate one.
	 */
	public DTOInvoiceMoney fetchMoney() {
		if (ObjectChecker.isEmptyOrNull(getPrice()) || ObjectChecker.isEmptyOrNull(getPrice().getPrice())) {
			return new DTOInvoiceMoney();
		}
		var invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setRemaining(getPrice().getPrice());
		// Unlike the rent contract, currency comes from the document itself rather than from a
		// price field. Example: a price of 500000 gives remaining 500000 in getCurrency() at rate
		// 1.
		invoiceMoney.setCurrency(getCurrency());
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		return invoiceMoney;
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		return getTermLines();
	}

	/**
	 * Supplied by subclasses; fetchTermLines only forwards it.
	 */
	protected abstract List<? extends IDTOStandardTermLine> getTermLines();
}
