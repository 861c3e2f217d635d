/*
 * Ties BaseEntityServiceProxy to DTOTechnicianProcedure and EntityReferenceData, giving the base
 * constructor the key "TechnicianProcedure" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianProcedure;

public class TechnicianProcedureWS extends BaseEntityServiceProxy<DTOTechnicianProcedure, EntityReferenceData>  {
	public TechnicianProcedureWS() {
		super("TechnicianProcedure");
	}
}
