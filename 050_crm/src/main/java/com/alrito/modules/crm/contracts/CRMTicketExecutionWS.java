/*
 * Binds the shared entity service proxy to DTOCRMTicketExecution with EntityReferenceData, passing
 * the entity name "CRMTicketExecution" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMTicketExecution;

public class CRMTicketExecutionWS extends BaseEntityServiceProxy<DTOCRMTicketExecution, EntityReferenceData> {

	public CRMTicketExecutionWS() {
		super("CRMTicketExecution");
	}

}
