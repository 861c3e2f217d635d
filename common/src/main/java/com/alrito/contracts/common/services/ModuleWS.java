package com.alrito.contracts.common.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.RunTooltipReq;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;

public interface ModuleWS {

    Object getData();

    GetResult<Object> readConfiguration(SendRequest<String> request);

    PagedDTOTabularResult searchFor(Object request);

    GetResult<Object> runUtil(SendRequest request);

    GetResult<String> utilRunsCall(SendRequest request);

    PagedListResult<EntityReferenceData> searchInAliases(SearchRequest request);

    GetResult<NaMaText> runTooltip(SendRequest<RunTooltipReq> request);
}
