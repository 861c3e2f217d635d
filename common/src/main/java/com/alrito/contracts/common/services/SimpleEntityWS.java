package com.alrito.contracts.common.services;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.FindMatchingSimpleEntitiesParams;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.ListPageRequest;
import com.alrito.contracts.common.dtos.requests.ListRequest;
import com.alrito.contracts.common.dtos.requests.NavigationRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.FlatListEntityResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;

public interface SimpleEntityWS {

    GetResult<FlatObject> findByID(FindByIDRequest request);

    ListResult<FlatObject> listPageMatching(ListPageMatchingRequest request);

    PagedListResult<FlatObject> listPage(ListPageRequest request);

    GetResult<Long> count(EntityServiceRequest request);

    PagedDTOTabularResult tabularListPage(TabularRequest request);

    GetResult<FlatObject> navigate(NavigationRequest request);

    GetResult<Long> getCurrentRecordOrderInList(NavigationRequest request);

    PagedDTOTabularResult search(SearchRequest request);

    FlatListEntityResult list(ListRequest request);

    ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleEntityRef> findAllSimpleEntitiesMatchingRef(SendRequest<FindMatchingSimpleEntitiesParams> request);
}
