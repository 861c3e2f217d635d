/*
 * Abstract rent offer DTO whose fetch methods map the generated fields onto the location, party,
 * money and date accessors of its parent type. Most of them pass straight through to getters. The
 * unit is reported only when the rented estate is a rental unit, and land is never reported.
 * Money, maintenance and price values all read from the same contract values object.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsRERentOffer extends GeneratedDTOAbsRERentOffer implements Serializable  {

	/**
	 * Rent offers carry no land reference; this always returns null.
	 */
	@Override
	public EntityReferenceData fetchLand() {
		return null;
	}

	@Override
	public EntityReferenceData fetchBlock() {
		return getBlock();
	}

	/**
	 * Returns the rented estate only when its entity type equals "RERentalUnit"; any other estate
	 * type yields null.
	 */
	@Override
	public EntityReferenceData fetchUnit() {
		if (ObjectChecker.areEqual("RERentalUnit", getRentedEstate().getEntityType()))
			return getRentedEstate();
		else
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
	 * The rented estate is reported as the estate whatever its type, unlike fetchUnit.
	 */
	@Override
	public EntityReferenceData fetchEstate() {
		return getRentedEstate();
	}

	/**
	 * Builds a new money object from the yearly rent value, copying its amount and currency.
	 */
	@Override
	public DTOMoney fetchDtoMoney() {
		var money = new DTOMoney();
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
	 * The maintenance expense comes from the same contract values object as the rent price.
	 */
	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return getValues().getMaintenanceValue();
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

}
