/*
 * Adapts a reservation cancellation to the same contract, money-property and installment-line
 * views as the reservation itself, mostly by passing generated fields through. The estate is the
 * sold estate, the unit group is always null, and the money value pairs the price object's price
 * with the document's currency. Its payment schedules use DTOREReservationDocCancelLine.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREReservationDocCancelLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREReservationDocCancel extends GeneratedDTOREReservationDocCancel
		implements Serializable, IHasMoneyProperty, IDTOHasInstallmentLines, IDTOContract {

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

	@Override
	public EntityReferenceData fetchEstate() {
		// As on the reservation, callers get the sold estate as the contract's estate.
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
		// A cancellation has no unit group reference, so this is always null.
		return null;
	}

	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return getDetails();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Each call yields a new cancellation line, distinct from the reservation's
		// DTOREReservationLine type.
		return new DTOREReservationDocCancelLine();
	}

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return getLines();
	}

	@Override
	public Boolean fetchDatesInHijri() {
		return getDatesInHijri();
	}

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return getPrice().getPrice();
	}

	@Override
	public DTOMoney fetchDtoMoney() {
		// A fresh DTOMoney is built on each call. The price object must be non-null, and a missing
		// currency leaves the result without one.
		DTOMoney money = new DTOMoney();
		money.setAmount(getPrice().getPrice());
		money.setCurrency(getCurrency());
		return money;
	}

}
