/*
 * Typed proxy for DTOSrvCExternalRepair with EntityReferenceData; it inherits every operation and
 * passes the entity name SrvCExternalRepair to its base constructor.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCExternalRepair;

public class SrvCExternalRepairWS extends BaseEntityServiceProxy<DTOSrvCExternalRepair, EntityReferenceData> {

	public SrvCExternalRepairWS() {
		super("SrvCExternalRepair");
	}
}
