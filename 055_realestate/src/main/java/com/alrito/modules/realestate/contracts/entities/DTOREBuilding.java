/*
 * Exposes the inherited properties of GeneratedDTOREBuilding through the IDTORealEstate fetch
 * accessors, and is a Serializable XML root element bound through its getters and setters. Most
 * accessors pass a same-named property straight through. The floor and building references are
 * always null, and the project is read through the site dimensions.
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
public class DTOREBuilding extends GeneratedDTOREBuilding implements Serializable, IDTORealEstate,DTOHasSubsidiaryAccounts {

	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchFloor() {
		// Always null here, so code reading the floor through IDTORealEstate must handle a null
		// result.
		return null;
	}

	@Override
	public EntityReferenceData fetchBuilding() {
		return null;
	}

	@Override
	public DTOSiteDimensions fetchSite() {
		return getSite();
	}

	@Override
	public EntityReferenceData fetchProject() {
		// Checks for an unset site first, so the project lookup returns null instead of throwing
		// when no site dimensions exist.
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
		return getSalesDoc();
	}

	@Override
	public EntityReferenceData fetchRentContract() {
		return getRentContract();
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
}
