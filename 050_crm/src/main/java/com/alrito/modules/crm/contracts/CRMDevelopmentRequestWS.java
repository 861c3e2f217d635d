/*
 * Binds the shared entity service proxy to DTOCRMDevelopmentRequest with EntityReferenceData,
 * passing the entity name "CRMDevelopmentRequest" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMDevelopmentRequest;

public class CRMDevelopmentRequestWS extends BaseEntityServiceProxy<DTOCRMDevelopmentRequest, EntityReferenceData> {

	public CRMDevelopmentRequestWS() {
		super("CRMDevelopmentRequest");
	}

}
