/*
 * Binds the generic entity service proxy to the "JOCustomerDelivery" entity name, typed for
 * DTOJOCustomerDelivery records and EntityReferenceData references.
 */
package com.alrito.modules.joborder.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.joborder.contracts.entities.DTOJOCustomerDelivery;

public class JOCustomerDeliveryWS extends BaseEntityServiceProxy<DTOJOCustomerDelivery, EntityReferenceData> {
    public JOCustomerDeliveryWS() {
        super("JOCustomerDelivery");
    }
}
