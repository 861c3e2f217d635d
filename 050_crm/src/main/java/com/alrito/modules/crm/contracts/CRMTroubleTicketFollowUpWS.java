/*
 * Binds the shared entity service proxy to DTOCRMTroubleTicketFollowUp with EntityReferenceData,
 * passing the entity name "CRMTroubleTicketFollowUp" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicketFollowUp;

public class CRMTroubleTicketFollowUpWS extends BaseEntityServiceProxy<DTOCRMTroubleTicketFollowUp, EntityReferenceData> {

	public CRMTroubleTicketFollowUpWS() {
		super("CRMTroubleTicketFollowUp");
	}

}
