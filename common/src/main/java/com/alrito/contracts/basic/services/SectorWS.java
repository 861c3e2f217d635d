package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.requests.ByCodeRequest;

public interface SectorWS {

    Object findRefByBusinessCode(ByCodeRequest arg0);
}
