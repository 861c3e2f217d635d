/*
 * Web service contract published as travelingutilityws that adds one operation to the shared
 * utility operations.
 */
package com.alrito.modules.travel.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "travelingutilityws")
public interface TravelingUtilityWS extends NaMaUtilityWS {

	/**
	 * Takes a send request wrapping a by-id request and returns the outcome as a ServiceResponse,
	 * or throws NaMaServiceExcepption.
	 */
	@WebMethod
	public ServiceResponse createTRPurchaseOrders(@WebParam(name = "request") SendRequest<ByIdRequest> createPOsfromDetailsDTO) throws NaMaServiceExcepption;

}
