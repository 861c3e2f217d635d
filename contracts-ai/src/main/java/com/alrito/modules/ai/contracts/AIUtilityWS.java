/*
 * Declares five web operations for the ai module, each taking a SendRequest under the part name
 * request, and inherits whatever operations NaMaUtilityWS declares. Three return a ServiceResponse
 * and two return a ListResult of strings.
 */
package com.alrito.modules.ai.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The ai back-end's utility service; each operation is named after its method. */
@WebService(name = "aiutilityws")
public interface AIUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	@WebMethod
	com.alrito.common.ServiceResponse collectNamaMarkdownDocs(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse embedDataRows(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * SendRequest is used as a raw type here, so this contract does not fix the payload type of
	 * the request.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<String> fetchAllSystemTools(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<String> fetchSystemToolDescription(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse reEmbedDataRows(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);
}
