/*
 * Binds the shared entity service proxy to the entity name TRPurchaseInvoice, typed on
 * DTOTRPurchaseInvoice and EntityReferenceData.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.travel.contracts.entities.DTOTRPurchaseInvoice;

public class TRPurchaseInvoiceWS extends BaseEntityServiceProxy<DTOTRPurchaseInvoice, EntityReferenceData> {
	public TRPurchaseInvoiceWS() {
		super("TRPurchaseInvoice");
	}
}
