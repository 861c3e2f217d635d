package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOReservationDocument;

/**
 * Client proxy for ReservationDocument; the base receives the DTO name without its prefix.
 */
public class ReservationDocumentWS extends BaseEntityServiceProxy<DTOReservationDocument, EntityReferenceData> {
	public ReservationDocumentWS() {
		super("ReservationDocument");
	}
}
