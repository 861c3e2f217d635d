package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface CustomerPortalWS {

    ListResult<String> fetchCustomerPortalPrimaryCustomerIds(SendRequest request);

    ListResult<String> fetchCustomerPortalAssociatedCustomerIds(SendRequest request);
}
