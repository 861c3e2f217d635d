/*
 * Maps the inherited properties of GeneratedDTORECancelContractReq onto the IDTOContract
 * accessors. Code written against that interface can then read this object's location references,
 * owner, buyer, unit group and commissions. The installment, terms and installment-info lists are
 * always fixed empty lists. The Hijri flag and the maintenance expense are null.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRECommissionLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsTermsConditions;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.IDTOContract;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECancelContractReq extends GeneratedDTORECancelContractReq implements Serializable, IDTOContract {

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
	 * The estate accessor is served by the soldEstate property; there is no property named estate
	 * behind it.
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
		return getUnitGroup();
	}

	/**
	 * List.of() gives an immutable empty list, so callers can iterate without a null check, but
	 * calling add on it throws UnsupportedOperationException.
	 */
	@Override
	public List<? extends DTOREPaymentLine> fetchInstallmentLines() {
		return List.of();
	}

	@Override
	public List<? extends DTOAbsTermsConditions> fetchlines() {
		return List.of();
	}

	/**
	 * Null means no Hijri setting is given, so callers must not unbox it directly to boolean.
	 */
	@Override
	public Boolean fetchDatesInHijri() {
		return null;
	}

	@Override
	public BigDecimal fetchMaintenanceExpense() {
		return null;
	}

	@Override
	public List<? extends DTOAbsInstallmentInfoLine> fetcInstallmentInfoLines() {
		return List.of();
	}

	/**
	 * This is the only list accessor backed by stored data; the other list accessors return fixed
	 * empty lists.
	 */
	@Override
	public List<? extends DTOAbsRECommissionLine> fetchCommissions() {
		return getCommissions();
	}
}
