/*
 * Specialises the generic proxy for DTOSrvCInspectionDoc and EntityReferenceData, with the
 * constructor passing the entity name SrvCInspectionDoc to the base.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCInspectionDoc;

public class SrvCInspectionDocWS extends BaseEntityServiceProxy<DTOSrvCInspectionDoc, EntityReferenceData> {

	public SrvCInspectionDocWS() {
		super("SrvCInspectionDoc");
	}
}
