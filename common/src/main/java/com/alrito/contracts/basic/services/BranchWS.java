package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.ByCodeRequest;

public interface BranchWS {

    Object findRefByBusinessCode(ByCodeRequest arg0);
}
