/*
 * Ties BaseEntityServiceProxy to DTOTechnicianTransfer and EntityReferenceData, giving the base
 * constructor the key "TechnicianTransfer" and declaring nothing else.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOTechnicianTransfer;

public class TechnicianTransferWS extends BaseEntityServiceProxy<DTOTechnicianTransfer, EntityReferenceData>  {
	public TechnicianTransferWS() {
		super("TechnicianTransfer");
	}
}
