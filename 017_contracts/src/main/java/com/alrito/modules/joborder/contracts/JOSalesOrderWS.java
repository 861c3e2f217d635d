/*
 * Binds the generic entity service proxy to the "JOSalesOrder" entity name, typed for
 * DTOJOSalesOrder records and EntityReferenceData references, nothing more.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;

public class JOSalesOrderWS extends BaseEntityServiceProxy<DTOJOSalesOrder, EntityReferenceData> {
    public JOSalesOrderWS() {
        super("JOSalesOrder");
    }
}
