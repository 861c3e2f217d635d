/*
 * Binds BaseEntityServiceProxy to DTOTechnicianUnavailability and EntityReferenceData, passing the
 * key "TechnicianUnavailability" to the base constructor; no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianUnavailability;

public class TechnicianUnavailabilityWS extends BaseEntityServiceProxy<DTOTechnicianUnavailability, EntityReferenceData>  {
	public TechnicianUnavailabilityWS() {
		super("TechnicianUnavailability");
	}
}
