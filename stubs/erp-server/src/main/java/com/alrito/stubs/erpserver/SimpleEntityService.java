// Stand-in for the ERP back-end's simple entity service (SimpleEntityWS, not in the project): the records that
// InMemoryErpServer holds, as flat objects.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;

import com.alrito.common.ResultDTO;
import com.alrito.contracts.common.dtos.requests.EntityServiceRequest;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.specialserialization.FlatObjectUtilies;

/**
 * Find by id, list by criteria, count and search answer as the entity service does over the same records; a
 * record that isn't saved answers as missing. The other calls (pages, navigation, tabular lists, simple entity
 * references) are refused as not kept by the stand-in.
 */
final class SimpleEntityService {

	private final InMemoryErpServer server;

	SimpleEntityService(InMemoryErpServer server) {
		this.server = server;
	}

	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "findByID" -> {
			GetResult<?> found = (GetResult<?>) entityCall("findByID", FindByIDRequest.class, (EntityServiceRequest) args[0]);
			yield new GetResult<>(found.getData() == null ? null : FlatObjectUtilies.createFlatObject(found.getData()),
					found.getResult());
		}
		case "listPageMatching" -> new ListResult<>(FlatObjectUtilies.convertToListOfFlatObjects(((ListResult<?>) entityCall(
				"listPageMatching", ListPageMatchingRequest.class, (EntityServiceRequest) args[0])).getList()));
		case "count" -> new GetResult<>((long) server.records(((EntityServiceRequest) args[0]).getEntityType()).size());
		case "search" -> entityCall("search", SearchRequest.class, (EntityServiceRequest) args[0]);
		default -> InMemoryErpServer.failure(method.getReturnType(),
				ResultDTO.fail("غير متاح", "The back-end stand-in doesn't serve " + method.getName()));
		};
	}

	/** The entity service's answer to the call for the request's entity type. */
	private Object entityCall(String name, Class<?> requestType, EntityServiceRequest request) {
		return server.call(null, EntityService.class, request.getEntityType(), name, requestType, request);
	}
}
