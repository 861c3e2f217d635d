/*
 * Binds BaseEntityServiceProxy to DTOTechnicianServiceDistribution and EntityReferenceData,
 * passing the key "TechnicianServiceDistribution" to the base constructor; it declares no other
 * members at all.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianServiceDistribution;

public class TechnicianServiceDistributionWS extends BaseEntityServiceProxy<DTOTechnicianServiceDistribution, EntityReferenceData>  {
	public TechnicianServiceDistributionWS() {
		super("TechnicianServiceDistribution");
	}
}
