/*
 * Declares a JAX-WS service contract, published as auutilityws, that adds three auditing
 * operations to those inherited from NaMaUtilityWS. Each operation takes one parameter named
 * request and may throw NaMaServiceExcepption.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.auditing.contracts.common.DTOAURelativeWeightReq;
import com.alrito.modules.auditing.contracts.details.DTOAURelativeWeightsListLine;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "auutilityws")
public interface AUUtilityWS extends NaMaUtilityWS {

	/**
	 * Takes a by-id request and returns only a generic ServiceResponse, not a list.
	 */
	@WebMethod
	public ServiceResponse createIndependencyLetters(@WebParam(name = "request") ByIdRequest request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse createWorkProgram(@WebParam(name = "request") ByIdRequest request)
			throws NaMaServiceExcepption;

	/**
	 * Takes a DTOAURelativeWeightReq wrapped in a send request and returns its results as a
	 * ListResult of DTOAURelativeWeightsListLine.
	 */
	@WebMethod
	public ListResult<DTOAURelativeWeightsListLine> calculateRelativeWeightLines(
			@WebParam(name = "request") SendRequest<DTOAURelativeWeightReq> request) throws NaMaServiceExcepption;
	
}
