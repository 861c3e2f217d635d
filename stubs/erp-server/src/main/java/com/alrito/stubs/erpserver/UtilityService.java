// Stand-in for the ERP back-end's basic utility calls that the web tier's pages make (BasicUtilityWS, not in the
// project), over the records that InMemoryErpServer holds.
package com.alrito.stubs.erpserver;

import java.lang.reflect.Method;

import com.alrito.common.ResultDTO;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.MobileAppUserSettings;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.EntityService;

/**
 * The approval reasons are references to the saved ApprovalReason records that match the request's criteria. The
 * dimensions of a record by code are refused, since the request names no record. A user's mobile app settings are a
 * new user's, none being kept here. Other calls are not answered here.
 */
final class UtilityService {

	private final InMemoryErpServer server;

	UtilityService(InMemoryErpServer server) {
		this.server = server;
	}

	/** The answer to the call, or null when this class doesn't answer it. */
	Object call(Method method, Object[] args) {
		return switch (method.getName()) {
		case "listApprovalReasons" -> server.call(null, EntityService.class, "ApprovalReason", "listPageMatchingRef",
				ListPageMatchingRequest.class, args[0]);
		case "getDimensionsOf" -> InMemoryErpServer.failure(method.getReturnType(),
				ResultDTO.fail("الطلب لا يحدد سجلاً", "The request names no record"));
		case "fetchMobileAppUserSettings" -> new GetResult<>(new MobileAppUserSettings());
		default -> null;
		};
	}
}
