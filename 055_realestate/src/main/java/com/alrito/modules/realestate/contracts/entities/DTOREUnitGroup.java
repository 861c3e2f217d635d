/*
 * Unit-group DTO that answers the IDTORealEstate accessors, mostly by returning inherited getters
 * for the owner, the sales and rent contracts and the waiver document. Project and building are
 * not stored directly but are read through the site dimensions object. Floor and reservation
 * document always come back null.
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

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREUnitGroup extends GeneratedDTOREUnitGroup implements Serializable, IDTORealEstate,DTOHasSubsidiaryAccounts {

	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchFloor() {
		return null;
	}

	/**
	 * getSite() must be non-null: with no site set, this method and fetchBuilding throw
	 * NullPointerException instead of returning null.
	 */
	@Override
	public EntityReferenceData fetchProject() {
		return getSite().getProject();
	}

	@Override
	public EntityReferenceData fetchBuilding() {
		return getSite().getBuilding();
	}

	@Override
	public DTOSiteDimensions fetchSite() {
		return getSite();
	}

	@Override
	public EntityReferenceData fetchReservationDoc() {
		return null;
	}

	/**
	 * The interface's sales contract references map to the salesDoc and openingSalesDoc
	 * properties, because the names differ between the interface and the DTO.
	 */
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
		return getOpeningSalesDoc();
	}

	@Override
	public EntityReferenceData fetchWaiverDoc() {
		return getWaiverDoc();
	}

}
