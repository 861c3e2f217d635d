/*
 * Specializes the entity service proxy base for DTOInvoiceReceiptDoc, with EntityReferenceData as
 * the reference type.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOInvoiceReceiptDoc;

public class InvoiceReceiptDocWS extends BaseEntityServiceProxy<DTOInvoiceReceiptDoc, EntityReferenceData> {

	public InvoiceReceiptDocWS() {
		// Passes the fixed entity name up to the base; the class adds no state.
		super("InvoiceReceiptDoc");
	}

}
