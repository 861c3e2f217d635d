/*
 * Proxy for DTOSISalesInvoice over EntityReferenceData; all behaviour is inherited, and the
 * constructor supplies only the entity name SISalesInvoice.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesInvoice;

public class SISalesInvoiceWS  extends BaseEntityServiceProxy<DTOSISalesInvoice, EntityReferenceData> {

	public SISalesInvoiceWS() {
		super("SISalesInvoice");
	}
}
