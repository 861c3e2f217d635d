/*
 * Binds the shared entity service proxy to DTOMnSrvInvoice with EntityReferenceData, passing the
 * entity name "MnSrvInvoice" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnSrvInvoice;

public class MnSrvInvoiceWS extends BaseEntityServiceProxy<DTOMnSrvInvoice, EntityReferenceData> {

	public MnSrvInvoiceWS() {
		super("MnSrvInvoice");
	}

}
