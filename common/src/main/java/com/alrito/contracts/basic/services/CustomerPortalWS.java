package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;

public interface CustomerPortalWS {

    Object fetchCustomerPortalPrimaryCustomerIds(SendRequest arg0);

    Object fetchCustomerPortalAssociatedCustomerIds(SendRequest arg0);
}
