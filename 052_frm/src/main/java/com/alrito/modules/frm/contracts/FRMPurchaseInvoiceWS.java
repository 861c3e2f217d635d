/*
 * Binds BaseEntityServiceProxy to DTOFRMPurchaseInvoice with EntityReferenceData references, and
 * passes the entity name "FRMPurchaseInvoice" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMPurchaseInvoice;

public class FRMPurchaseInvoiceWS extends BaseEntityServiceProxy<DTOFRMPurchaseInvoice, EntityReferenceData> {

	public FRMPurchaseInvoiceWS() {
		super("FRMPurchaseInvoice");
	}
}
