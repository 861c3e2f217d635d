/*
 * Adapts the generated reservation document to the shared contract, money and installment
 * interfaces by mapping each fetch method onto a getter of the generated base class. Callers
 * working through those interfaces read location, party references, price and line lists without
 * knowing the concrete type. New payment schedule lines come out as reservation lines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREReservationLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;
import com.alrito.modules.realestate.contracts.details.IHasMoneyProperty;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREReservationDoc extends GeneratedDTOREReservationDoc
		implements Serializable, IHasMoneyProperty, IDTOHasInstallmentLines, IDTOContract {

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Each call yields a new reservation line, and this method does not add it to the
		// document's details list.
		return new DTOREReservationLine();
	}
	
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
		// The estate reference comes from the sold-estate property.
		return getSoldEstate();
	}

	@Override
	public DTOMoney fetchDtoMoney() {
		// A new DTOMoney is built on every call, pairing the price amount with the document
		// currency; getPrice() must be non-null here or the call throws NullPointerException.
		DTOMoney money = new DTOMoney();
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

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		// Returns the same price amount that fetchDtoMoney uses, so it also needs a non-null
		// price.
		return getPrice().getPrice();
	}

	@Override
	public BigDecimal fetchPaidWithReservation() {
		return getPaid();
	}

	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		// The installment schedule is the details list, while fetchlines returns the terms and
		// conditions lines.
		return getDetails();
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
	public EntityReferenceData fetchUnitGroup() {
		// No unit group is mapped for this document, so callers always receive null and must
		// handle it.
		return null;
	}

	@Override
	public DTORESalesDocPrice fetchPrice() {
		return getPrice();
	}
}
