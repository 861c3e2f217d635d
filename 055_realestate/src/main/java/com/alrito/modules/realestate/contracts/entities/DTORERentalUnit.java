/*
 * Gives a rental unit the IDTORealEstate view. Owner, linked documents and unit model come
 * straight from generated fields, while floor, building and project are read from the unit's site
 * dimensions. A unit with no site yields null for those three rather than failing.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.modules.realestate.contracts.details.IDTORealEstate;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORERentalUnit extends GeneratedDTORERentalUnit implements Serializable, IDTORealEstate, DTOHasSubsidiaryAccounts{

	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchFloor() {
		// A null site means there is no location data, so floor, building and project all return
		// null in that case.
		if (getSite() == null)
			return null;
		return getSite().getFloor();
	}

	@Override
	public EntityReferenceData fetchBuilding() {
		if (getSite() == null)
			return null;
		return getSite().getBuilding();
	}

	@Override
	public DTOSiteDimensions fetchSite() {
		return getSite();
	}

	@Override
	public EntityReferenceData fetchProject() {
		if (getSite() == null)
			return null;
		return getSite().getProject();
	}

	@Override
	public EntityReferenceData fetchReservationDoc() {
		return getReservationDoc();
	}

	@Override
	public EntityReferenceData fetchSalesDocContract() {
		return getSalesDocContract();
	}

	@Override
	public EntityReferenceData fetchRentContract() {
		// The rent contract reference is stored under the unit contract field.
		return getUnitContract();
	}

	@Override
	public EntityReferenceData fetchOpeningRentContract() {
		return getOpeningRentContract();
	}

	@Override
	public EntityReferenceData fetchOpeningSalesContract() {
		return getOpeningSalesContract();
	}

	@Override
	public EntityReferenceData fetchWaiverDoc() {
		return getWaiverDoc();
	}

	@Override
	public EntityReferenceData fetchUnitModel() {
		return getUnitModel();
	}
}
