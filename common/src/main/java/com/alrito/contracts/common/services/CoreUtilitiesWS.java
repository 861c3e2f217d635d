package com.alrito.contracts.common.services;

import com.alrito.contracts.common.dtos.requests.ServiceRequest;

public interface CoreUtilitiesWS {

    CoreUtilitiesWS getFieldsDimsFiltering(ServiceRequest arg0);

    Object findInvoiceEntitiesWithMoneyObject(ServiceRequest arg0);

    Object fetchDataModels(ServiceRequest arg0);

    Object isTreatedAsAdmin(ServiceRequest arg0);

    CoreUtilitiesWS getTermConfigDTOClasses(ServiceRequest arg0);
}
