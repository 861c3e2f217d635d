package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;

public interface DeliveryUtilityWS {

    <T> ListResult<T> fetchActivitiesFromGoPay(SendRequest request);

    <T> ListResult<T> collectDLVDeliveryOrders(SendRequest request);

    <T> ListResult<T> collectNotDeliveredOrders(SendRequest request);

    void resendIPSEventsFromDLVDelivery(SendRequest request);

    com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODLVDeliveryEntry> fetchPlannedDeliveryEntriesForDriver(SendRequest<String> request);

    com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTODLVDeliveryEntry> fetchDeliveryEntriesByShipmentOrPhoneNumber(SendRequest<String> request);

    com.alrito.contracts.common.dtos.results.GetResult<com.alrito.modules.basic.contracts.details.DTOAPPMobileDocOrFileConfig> findMobileConfigurationMatchedLine(SendRequest<String> request);
}
