/*
 * Specializes the entity service proxy base for DTOSrvProductModel, with EntityReferenceData
 * references.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvProductModel;

public class SrvProductModelWS extends BaseEntityServiceProxy<DTOSrvProductModel, EntityReferenceData> {

	public SrvProductModelWS() {
		// Passes the fixed entity name up to the base; no other state.
		super("SrvProductModel");
	}

}
