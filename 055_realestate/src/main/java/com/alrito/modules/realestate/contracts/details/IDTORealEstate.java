/*
 * Accessors a real-estate DTO exposes: references to its owner, project, building and floor, and
 * to its linked reservation, sales, waiver, rent and opening contract documents. It also exposes
 * site dimensions and sales payment method, plus two setters for a fixed-asset reference and cost.
 * There are no default methods, so implementers must supply every method.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import java.math.BigDecimal;

public interface IDTORealEstate {

	public EntityReferenceData fetchOwner();

	public EntityReferenceData fetchFloor();

	public EntityReferenceData fetchProject();

	public EntityReferenceData fetchBuilding();

	public EntityReferenceData fetchReservationDoc();

	public EntityReferenceData fetchSalesDocContract();
	
	public EntityReferenceData fetchWaiverDoc();

	public EntityReferenceData fetchRentContract();

	public EntityReferenceData fetchOpeningRentContract();

	public EntityReferenceData fetchOpeningSalesContract();

	public EntityReferenceData getSalesPaymentMethod();

	DTOSiteDimensions fetchSite();

	void setFixedAsset(EntityReferenceData fixedAssetRef);

	void setFixedAssetCost(BigDecimal fixedAssetCost);

}
