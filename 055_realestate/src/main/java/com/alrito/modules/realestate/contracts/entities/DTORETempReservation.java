/*
 * Temporary-reservation DTO that answers the IDTOContract accessors from its generated properties.
 * Location references (land, block, unit, project, square, building, estate), the owner and buyer,
 * and the Hijri-dates flag are read straight from getters. Floor, unit group, installment lines,
 * maintenance expense and terms lines always return null. Any caller that treats a reservation as
 * a contract must null-check these before iterating over them or doing arithmetic with them.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORETempReservation extends GeneratedDTORETempReservation implements Serializable, IDTOContract {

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
		return null;
	}

	/**
	 * The estate reference is kept in the soldEstate property.
	 */
	@Override
	public EntityReferenceData fetchEstate() {
		return getSoldEstate();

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
	public EntityReferenceData fetchUnitGroup() {
		return null;
	}

	/**
	 * Returns null, not an empty list; looping over this result without a null check throws
	 * NullPointerException.
	 */
	@Override
	public List<DTOREPaymentLine> fetchInstallmentLines() {
		return null;
	}

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return null;
	}

	@Override
	public List<DTOAbsTermsConditions> fetchlines() {
		return null;
	}
	
	@Override
	public Boolean fetchDatesInHijri() {
		return getDatesInHijri();
	}
}
