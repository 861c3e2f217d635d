/*
 * Exposes land data through the real estate interface, so shared code can read the owner, site,
 * project and linked sales, reservation and waiver documents without knowing the concrete type.
 * Floor, building and both rent contract lookups always return null here, so callers must handle
 * null for them.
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
public class DTORELand extends GeneratedDTORELand implements Serializable, IDTORealEstate, DTOHasSubsidiaryAccounts {

	/**
	 * The owner reported is the original owner field.
	 */
	@Override
	public EntityReferenceData fetchOwner() {
		return getOriginalOwner();
	}

	@Override
	public EntityReferenceData fetchFloor() {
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
		// Without a site no project can be reached, so null is returned instead of reading from a
		// null site.
		if (getSite() == null) {
			return null;
		}
		return getSite().getProject();
	}

	@Override
	public EntityReferenceData fetchReservationDoc() {
		return getReservationDoc();
	}

	/**
	 * The sales document field answers the sales contract lookup.
	 */
	@Override
	public EntityReferenceData fetchSalesDocContract() {
		return getSalesDoc();
	}

	@Override
	public EntityReferenceData fetchRentContract() {
		return null;
	}

	@Override
	public EntityReferenceData fetchOpeningRentContract() {
		return null;
	}

	@Override
	public EntityReferenceData fetchOpeningSalesContract() {
		return getOpeningSalesDoc();
	}

	@Override
	public EntityReferenceData fetchWaiverDoc() {
		return getWaiverDoc();
	}

}
