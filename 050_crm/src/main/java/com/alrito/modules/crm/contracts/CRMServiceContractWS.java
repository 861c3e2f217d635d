/*
 * Binds the shared entity service proxy to DTOCRMServiceContract with EntityReferenceData, passing
 * the entity name "CRMServiceContract" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMServiceContract;

public class CRMServiceContractWS extends BaseEntityServiceProxy<DTOCRMServiceContract, EntityReferenceData> {

	public CRMServiceContractWS() {
		super("CRMServiceContract");
	}

}
