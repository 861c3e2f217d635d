package com.alrito.contracts.basic.services;

import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.GetResult;

public interface UserWS {

    GetResult<DTOUser> findByBusinessCode(FindByBusinessCodeRequest arg0);

    Object listPageMatching(ListPageMatchingRequest arg0);
}
