/*
 * Ties BaseEntityServiceProxy to DTOTechnicianService and EntityReferenceData, giving the base
 * constructor the key "TechnicianService" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianService;

public class TechnicianServiceWS extends BaseEntityServiceProxy<DTOTechnicianService, EntityReferenceData>  {
	public TechnicianServiceWS() {
		super("TechnicianService");
	}
}
