/*
 * Exposes GeneratedDTOREFloor through the IDTORealEstate accessors. The owner, contract and waiver
 * references come from properties, while the project and building are read through the site
 * dimensions. The floor and reservation references are always null.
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
public class DTOREFloor extends GeneratedDTOREFloor implements Serializable, IDTORealEstate,DTOHasSubsidiaryAccounts {

	@Override
	public EntityReferenceData fetchOwner() {
		return getOwner();
	}

	@Override
	public EntityReferenceData fetchFloor() {
		return null;
	}

	/**
	 * Reads through the site with no null check, so a site must be set before this is called.
	 */
	@Override
	public EntityReferenceData fetchProject() {
		return getSite().getProject();
	}

	/**
	 * Has the same requirement as the project accessor: the site must be non-null.
	 */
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

	/**
	 * Served by the openingSalesDoc property.
	 */
	@Override
	public EntityReferenceData fetchOpeningSalesContract() {
		return getOpeningSalesDoc();
	}

	@Override
	public EntityReferenceData fetchWaiverDoc() {
		return getWaiverDoc();
	}

}
