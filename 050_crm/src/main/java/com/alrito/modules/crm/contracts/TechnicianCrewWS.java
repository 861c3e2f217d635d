/*
 * Ties BaseEntityServiceProxy to DTOTechnicianCrew and EntityReferenceData, giving the base
 * constructor the key "TechnicianCrew" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianCrew;

public class TechnicianCrewWS extends BaseEntityServiceProxy<DTOTechnicianCrew, EntityReferenceData>  {
	public TechnicianCrewWS() {
		super("TechnicianCrew");
	}
}
