/*
 * Block DTO that answers the real estate interface from its generated fields. The owner is the
 * original owner, and the project is read through the site. Floor, building and both rent contract
 * references are always null. The reservation, sales, opening sales and waiver references come
 * straight from their fields.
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
public class DTOREBlock extends GeneratedDTOREBlock implements Serializable, IDTORealEstate, DTOHasSubsidiaryAccounts {

	/**
	 * The original owner is reported as the block's owner.
	 */
	@Override
	public EntityReferenceData fetchOwner() {
		return this.getOriginalOwner();
	}

	/**
	 * A block sits above floors and buildings in this model, so both of these return null.
	 */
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

	/**
	 * Returns null when there is no site instead of reading a project from it.
	 */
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
		return getSalesDoc();
	}

	/**
	 * Blocks report no rent contract or opening rent contract; both always return null.
	 */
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
		return getOpeningSalesContract();
	}

	@Override
	public EntityReferenceData fetchWaiverDoc() {
		return getWaiverDoc();
	}

}
