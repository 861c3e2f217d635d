/*
 * Binds the generic entity service proxy to the "JOSalesQuotation" entity name, typed for
 * DTOJOSalesQuotation records and EntityReferenceData references, nothing more.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesQuotation;

public class JOSalesQuotationWS extends BaseEntityServiceProxy<DTOJOSalesQuotation, EntityReferenceData> {
    public JOSalesQuotationWS() {
        super("JOSalesQuotation");
    }
}
