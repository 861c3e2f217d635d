/*
 * Declares a JAX-WS contract named configentryws that adds three operations to its base: find an
 * entity reference by business code, re-commit an entity, and fetch a page of tabular data.
 */
package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.EntityOperationRequest;
import com.alrito.contracts.common.dtos.requests.TabularRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "configentryws")
public interface ConfigEntryWS extends NaMaUtilityWS {

	/**
	 * Returns the match wrapped in GetResult; each operation's parameter is named request in the
	 * message.
	 */
	@WebMethod
	GetResult<com.alrito.common.flatobjects.EntityReferenceData> findRefByBusinessCode(@WebParam(name = "request") ByCodeRequest request);

	@WebMethod
	ServiceResponse reCommit(@WebParam(name = "request") EntityOperationRequest request);

	/**
	 * Returns a raw ListResult, so its element type is not checked at compile time.
	 */
	@WebMethod
	ListResult tabularListPage(@WebParam(name = "request") TabularRequest request);
}
