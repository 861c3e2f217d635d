/*
 * Declares a web service contract named integrationsutilityws that adds two operations to those
 * inherited from NaMaUtilityWS. One takes a list of strings under the parameter name "request" and
 * returns a ServiceResponse. The other takes a wrapped DTOEltezamRetryRequest and returns a
 * ListResult of strings. Both may throw NaMaServiceExcepption.
 */
package com.alrito.modules.integrations.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.integrations.contracts.common.DTOEltezamRetryRequest;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "integrationsutilityws")
public interface IntegrationsUtilityWS extends NaMaUtilityWS {

	@WebMethod
	ServiceResponse deleteAlwataniaLogs(@WebParam(name = "request") SendListRequest<String> requests) throws NaMaServiceExcepption;

	@WebMethod
	ListResult<String> retryFailedEltezamEmployees(@WebParam(name = "request") SendRequest<DTOEltezamRetryRequest> request) throws NaMaServiceExcepption;

}
