/*
 * Ties BaseEntityServiceProxy to DTOSMFInitialOperationDoc with EntityReferenceData references,
 * handing the base constructor the key "SMFInitialOperationDoc" and nothing more.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOSMFInitialOperationDoc;

public class SMFInitialOperationDocWS extends BaseEntityServiceProxy<DTOSMFInitialOperationDoc, EntityReferenceData>  {
	public SMFInitialOperationDocWS() {
		super("SMFInitialOperationDoc");
	}
}
