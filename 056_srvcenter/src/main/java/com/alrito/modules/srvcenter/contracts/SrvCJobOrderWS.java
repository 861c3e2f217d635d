/*
 * Specializes the entity service proxy base for DTOSrvCJobOrder, with EntityReferenceData
 * references.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;

public class SrvCJobOrderWS extends BaseEntityServiceProxy<DTOSrvCJobOrder, EntityReferenceData> {

	public SrvCJobOrderWS() {
		// The entity name literal is the sole argument passed to the base.
		super("SrvCJobOrder");
	}

}
