/*
 * Forwards simple-entity operations (find by id, list, page, count, tabular pages, navigation,
 * search and reference matching) to the SimpleEntityWS of the "basic" module. Each method passes
 * its request through unchanged and returns the service's result as is, so paging, filtering and
 * errors are decided by that service. No state is kept between calls.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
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
import com.alrito.contracts.common.services.SimpleEntityWS;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleEntityRef;

public class GCSimpleEntityServiceImpl {

	public GetResult<FlatObject> findByID(FindByIDRequest id) throws NaMaServiceExcepption {
		return getCoreService().findByID(id);
	}

	public ListResult<FlatObject> listPageMatching(ListPageMatchingRequest servicerequest)
			throws NaMaServiceExcepption {
		return getCoreService().listPageMatching(servicerequest);
	}

	public PagedListResult<FlatObject> listPage(ListPageRequest request) throws NaMaServiceExcepption {
		return getCoreService().listPage(request);
	}

	public GetResult<Long> count(EntityServiceRequest serviceRequest) throws NaMaServiceExcepption {
		return getCoreService().count(serviceRequest);
	}

	public PagedDTOTabularResult tabularListPage(TabularRequest request) throws NaMaServiceExcepption {
		return getCoreService().tabularListPage(request);
	}

	/**
	 * Navigation and getCurrentRecordOrderInList both take a NavigationRequest, so a caller can
	 * move to a record and then ask for its position in the same list.
	 */
	public GetResult<FlatObject> navigate(NavigationRequest request) throws NaMaServiceExcepption {
		return getCoreService().navigate(request);
	}

	public GetResult<Long> getCurrentRecordOrderInList(NavigationRequest request) throws NaMaServiceExcepption {
		return getCoreService().getCurrentRecordOrderInList(request);
	}

	public PagedDTOTabularResult search(SearchRequest request) throws NaMaServiceExcepption {
		return getCoreService().search(request);
	}

	public FlatListEntityResult list(ListRequest request) throws NaMaServiceExcepption {
		return getCoreService().list(request);
	}

	public ListResult<DTOSimpleEntityRef> findAllSimpleEntitiesMatchingRef(
			SendRequest<FindMatchingSimpleEntitiesParams> request) throws NaMaServiceExcepption {
		return getCoreService().findAllSimpleEntitiesMatchingRef(request);
	}

	/**
	 * Gets the client again on every call instead of caching it, so each operation goes through
	 * ServiceUtility's lookup for the "basic" module.
	 */
	private SimpleEntityWS getCoreService() {
		return ServiceUtility.getUtilityServiceClient(SimpleEntityWS.class, "basic");
	}

}
