package com.alrito.contracts.common.services;

import com.alrito.contracts.common.dtos.requests.UserExportRequest;
import com.alrito.contracts.common.dtos.results.GetResult;

public interface ReportingWS {

    GetResult<String> exportUsingUserExportMenu(UserExportRequest arg0);
}
