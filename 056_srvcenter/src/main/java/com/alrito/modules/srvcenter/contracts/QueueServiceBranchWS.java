/*
 * Specializes the entity service proxy base for DTOQueueServiceBranch, using EntityReferenceData
 * as the reference type.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOQueueServiceBranch;

public class QueueServiceBranchWS extends BaseEntityServiceProxy<DTOQueueServiceBranch, EntityReferenceData> {

	public QueueServiceBranchWS() {
		// Only the entity name literal is handed to the base constructor.
		super("QueueServiceBranch");
	}

}
