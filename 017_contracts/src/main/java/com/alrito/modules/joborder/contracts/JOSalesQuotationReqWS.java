/*
 * Binds the generic entity service proxy to the "JOSalesQuotationReq" entity name, typed for
 * DTOJOSalesQuotationReq records and EntityReferenceData references, nothing more.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesQuotationReq;

public class JOSalesQuotationReqWS extends BaseEntityServiceProxy<DTOJOSalesQuotationReq, EntityReferenceData> {
    public JOSalesQuotationReqWS() {
        super("JOSalesQuotationReq");
    }
}
