package com.alrito.modules.fixedassets.contracts;

/**
 * Client proxy for FALCProformaInvoice; the base receives the DTO name without its prefix.
 */
public class FALCProformaInvoiceWS extends com.alrito.contracts.common.services.BaseEntityServiceProxy<com.alrito.modules.fixedassets.contracts.entities.DTOFALCProformaInvoice, com.alrito.common.flatobjects.EntityReferenceData> {
	public FALCProformaInvoiceWS() {
		super("FALCProformaInvoice");
	}
}
