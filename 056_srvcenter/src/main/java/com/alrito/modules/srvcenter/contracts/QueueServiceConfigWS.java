/*
 * Specializes the entity service proxy base for DTOQueueServiceConfig, using EntityReferenceData
 * as the reference type.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOQueueServiceConfig;

public class QueueServiceConfigWS extends BaseEntityServiceProxy<DTOQueueServiceConfig, EntityReferenceData> {

	public QueueServiceConfigWS() {
		// Only the entity name literal is handed to the base constructor.
		super("QueueServiceConfig");
	}

}
