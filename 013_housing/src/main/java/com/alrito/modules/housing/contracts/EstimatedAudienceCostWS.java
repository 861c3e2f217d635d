/*
 * Binds BaseEntityServiceProxy to DTOEstimatedAudienceCost and EntityReferenceData; the
 * no-argument constructor only passes the string "EstimatedAudienceCost" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOEstimatedAudienceCost;

public class EstimatedAudienceCostWS extends BaseEntityServiceProxy<DTOEstimatedAudienceCost, EntityReferenceData> {

	public EstimatedAudienceCostWS() {
		super("EstimatedAudienceCost");
	}
}
