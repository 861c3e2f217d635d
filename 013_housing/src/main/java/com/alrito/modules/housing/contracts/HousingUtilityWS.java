/*
 * Declares a JAX-WS contract named houtilityws that adds one operation to the NaMaUtilityWS
 * contract it extends.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.housing.contracts.valueobjects.DTOShippingCostRequest;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "houtilityws")
public interface HousingUtilityWS extends NaMaUtilityWS {
	/**
	 * Takes a SendRequest wrapping a DTOShippingCostRequest and answers with a GetResult holding
	 * DTOMoney; failures surface as NaMaServiceExcepption.
	 */
	@WebMethod
	public GetResult<DTOMoney> calcShippingCost(@WebParam(name = "request") SendRequest<DTOShippingCostRequest> request)
			throws NaMaServiceExcepption;

}
