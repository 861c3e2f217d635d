/*
 * Service contract for delivery work: fetching and collecting lists of activities and orders,
 * resending events, and looking up delivery entries or a mobile configuration line from a string
 * request.
 */
package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface DeliveryUtilityWS {

    <T> ListResult<T> fetchActivitiesFromGoPay(SendRequest arg0);

    <T> ListResult<T> collectDLVDeliveryOrders(SendRequest arg0);

    <T> ListResult<T> collectNotDeliveredOrders(SendRequest arg0);

    void resendIPSEventsFromDLVDelivery(SendRequest arg0);

    /**
     * This and the following lookups take a SendRequest typed to String and return fixed element
     * types. The generic methods above leave the element type T to the caller.
     */
    com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODLVDeliveryEntry> fetchPlannedDeliveryEntriesForDriver(SendRequest<String> arg0);

    com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODLVDeliveryEntry> fetchDeliveryEntriesByShipmentOrPhoneNumber(SendRequest<String> arg0);

    com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig> findMobileConfigurationMatchedLine(SendRequest<String> arg0);
}
