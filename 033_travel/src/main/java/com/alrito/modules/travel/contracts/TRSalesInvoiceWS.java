/*
 * Binds the shared entity service proxy to the entity name TRSalesInvoice, typed on
 * DTOTRSalesInvoice and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRSalesInvoice;

public class TRSalesInvoiceWS extends BaseEntityServiceProxy<DTOTRSalesInvoice, EntityReferenceData> {
	public TRSalesInvoiceWS() {
		super("TRSalesInvoice");
	}
}
