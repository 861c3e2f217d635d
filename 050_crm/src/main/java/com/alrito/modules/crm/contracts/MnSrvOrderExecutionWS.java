/*
 * Binds the shared entity service proxy to DTOMnSrvOrderExecution with EntityReferenceData,
 * passing the entity name "MnSrvOrderExecution" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvOrderExecution;

public class MnSrvOrderExecutionWS extends BaseEntityServiceProxy<DTOMnSrvOrderExecution, EntityReferenceData> {

	public MnSrvOrderExecutionWS() {
		super("MnSrvOrderExecution");
	}

}
