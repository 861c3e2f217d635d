/*
 * Binds the shared entity service proxy to DTOMnInvoice with EntityReferenceData, passing the
 * entity name "MnInvoice" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnInvoice;

public class MnInvoiceWS extends BaseEntityServiceProxy<DTOMnInvoice, EntityReferenceData> {

	public MnInvoiceWS() {
		super("MnInvoice");
	}

}
