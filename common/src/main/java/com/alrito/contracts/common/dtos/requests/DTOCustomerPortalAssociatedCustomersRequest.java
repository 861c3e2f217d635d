/*
 * Request type extending ServiceRequest with no fields of its own; it offers a no-argument and a
 * two-argument constructor.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOCustomerPortalAssociatedCustomersRequest extends ServiceRequest {

    public DTOCustomerPortalAssociatedCustomersRequest() {
    }

    public DTOCustomerPortalAssociatedCustomersRequest(EntityReferenceData configurationRef, String entityId) {
    }
}
