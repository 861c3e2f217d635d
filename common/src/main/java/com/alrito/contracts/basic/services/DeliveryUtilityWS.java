package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.SendRequest;

public interface DeliveryUtilityWS {

    Object fetchActivitiesFromGoPay(SendRequest arg0);

    Object collectDLVDeliveryOrders(SendRequest arg0);

    Object collectNotDeliveredOrders(SendRequest arg0);

    void resendIPSEventsFromDLVDelivery(SendRequest arg0);

    Object fetchPlannedDeliveryEntriesForDriver(SendRequest<String> arg0);

    Object fetchDeliveryEntriesByShipmentOrPhoneNumber(SendRequest<String> arg0);

    Object findMobileConfigurationMatchedLine(SendRequest<String> arg0);
}
