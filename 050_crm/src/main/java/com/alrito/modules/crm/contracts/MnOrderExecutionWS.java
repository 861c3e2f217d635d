/*
 * Binds the shared entity service proxy to DTOMnOrderExecution with EntityReferenceData, passing
 * the entity name "MnOrderExecution" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnOrderExecution;

public class MnOrderExecutionWS extends BaseEntityServiceProxy<DTOMnOrderExecution, EntityReferenceData> {

	public MnOrderExecutionWS() {
		super("MnOrderExecution");
	}

}
