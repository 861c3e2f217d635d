/*
 * Binds BaseEntityServiceProxy to DTOFRMSalesInvoice with EntityReferenceData references, and
 * passes the entity name "FRMSalesInvoice" to the base constructor.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesInvoice;

public class FRMSalesInvoiceWS extends BaseEntityServiceProxy<DTOFRMSalesInvoice, EntityReferenceData> {

    public FRMSalesInvoiceWS() {
        super("FRMSalesInvoice");
    }
}
