/*
 * Binds the shared entity service proxy to DTOCRMTask with EntityReferenceData, passing the entity
 * name "CRMTask" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMTask;

public class CRMTaskWS extends BaseEntityServiceProxy<DTOCRMTask, EntityReferenceData> {

	public CRMTaskWS() {
		super("CRMTask");
	}

}
