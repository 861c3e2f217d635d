package com.alrito.contracts.common.services;

import com.alrito.contracts.common.dtos.requests.ServiceRequest;

public interface MasterGroupWS {

    Object getData();

    Object findRefByBusinessCode(ServiceRequest arg0);
}
