package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOIPSDeliveryInvoice;

/**
 * Binds BaseEntityServiceProxy to DTOIPSDeliveryInvoice with EntityReferenceData references, and
 * passes the entity name "IPSDeliveryInvoice" to the base constructor.
 */
public class IPSDeliveryInvoiceWS extends BaseEntityServiceProxy<DTOIPSDeliveryInvoice, EntityReferenceData> {

	public IPSDeliveryInvoiceWS() {
		super("IPSDeliveryInvoice");
	}
}
