package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;

/**
 * Client proxy for SalesInvoice; the base receives the DTO name without its prefix.
 */
public class SalesInvoiceWS extends BaseEntityServiceProxy<DTOSalesInvoice, EntityReferenceData> {
	public SalesInvoiceWS() {
		super("SalesInvoice");
	}
}
