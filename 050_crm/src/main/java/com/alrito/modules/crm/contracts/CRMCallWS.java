/*
 * Binds the shared entity service proxy to DTOCRMCall with EntityReferenceData, passing the entity
 * name "CRMCall" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;

public class CRMCallWS extends BaseEntityServiceProxy<DTOCRMCall, EntityReferenceData> {

	public CRMCallWS() {
		super("CRMCall");
	}

}
