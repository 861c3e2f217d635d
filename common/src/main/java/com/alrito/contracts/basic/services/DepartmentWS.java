package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.ByCodeRequest;

public interface DepartmentWS {

    Object findRefByBusinessCode(ByCodeRequest arg0);
}
