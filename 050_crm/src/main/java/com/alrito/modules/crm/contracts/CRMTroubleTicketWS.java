/*
 * Binds the shared entity service proxy to DTOCRMTroubleTicket with EntityReferenceData, passing
 * the entity name "CRMTroubleTicket" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMTroubleTicket;

public class CRMTroubleTicketWS extends BaseEntityServiceProxy<DTOCRMTroubleTicket, EntityReferenceData> {

	public CRMTroubleTicketWS() {
		super("CRMTroubleTicket");
	}

}
