/*
 * Declares lookup, paging, counting, navigation and search over untyped FlatObject records, with
 * no methods to create, save or delete them. Its methods share names with EntityService's, but it
 * has no type parameters. It adds listPage and findAllSimpleEntitiesMatchingRef.
 */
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

    GetResult<FlatObject> findByID(FindByIDRequest arg0);

    /**
     * Answers with a ListResult here, while EntityService's listPageMatching answers with a
     * PagedListResult.
     */
    ListResult<FlatObject> listPageMatching(ListPageMatchingRequest arg0);

    PagedListResult<FlatObject> listPage(ListPageRequest arg0);

    GetResult<Long> count(EntityServiceRequest arg0);

    PagedDTOTabularResult tabularListPage(TabularRequest arg0);

    GetResult<FlatObject> navigate(NavigationRequest arg0);

    GetResult<Long> getCurrentRecordOrderInList(NavigationRequest arg0);

    PagedDTOTabularResult search(SearchRequest arg0);

    /**
     * Returns a FlatListEntityResult, the type EntityService gives from listFlat rather than from
     * list.
     */
    FlatListEntityResult list(ListRequest arg0);

    /**
     * Yields DTOSimpleEntityRef items rather than FlatObject records, from a typed
     * FindMatchingSimpleEntitiesParams payload.
     */
    ListResult<com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleEntityRef> findAllSimpleEntitiesMatchingRef(SendRequest<FindMatchingSimpleEntitiesParams> arg0);
}
