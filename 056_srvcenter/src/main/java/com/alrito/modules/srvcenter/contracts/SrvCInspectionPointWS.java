/*
 * Binds the base entity proxy to DTOSrvCInspectionPoint and EntityReferenceData; its only member
 * hands the name SrvCInspectionPoint, the DTO name less DTO, to super.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCInspectionPoint;

public class SrvCInspectionPointWS extends BaseEntityServiceProxy<DTOSrvCInspectionPoint, EntityReferenceData> {

	public SrvCInspectionPointWS() {
		super("SrvCInspectionPoint");
	}
}
