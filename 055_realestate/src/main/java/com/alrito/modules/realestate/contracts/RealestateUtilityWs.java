/*
 * Declares a Jakarta XML Web Services contract, published under the service name
 * "realestateutilityws", that adds thirteen operations to the NaMaUtilityWS base contract. Every
 * operation takes exactly one argument bound to the parameter name "request", either a typed
 * SendRequest wrapper or a ByIdRequest, and every one declares NaMaServiceExcepption. Results come
 * back as a plain ServiceResponse, a single-value GetResult or a ListResult.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.realestate.contracts.details.DTOPostHandoverCostLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOEstateInstallmentValueRequest;
import com.alrito.modules.realestate.contracts.valueobjects.DTOPostHandoverCostLinesCreationReq;
import com.alrito.modules.realestate.contracts.valueobjects.DTOProjectMaintenanceValues;
import com.alrito.modules.realestate.contracts.valueobjects.DTORECreateInvestmentReq;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesPriceRequest;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesPriceResponse;
import com.alrito.modules.realestate.contracts.valueobjects.DTORSCreationReq;
import com.alrito.modules.realestate.contracts.valueobjects.DTOValidateContractInstalmentCodesReq;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.math.BigDecimal;

@WebService(name = "realestateutilityws")
public interface RealestateUtilityWs extends NaMaUtilityWS {
	/**
	 * Six operations, from createBlocks through createSquares, share the DTORSCreationReq payload
	 * and return only a ServiceResponse, so changing that request type affects all six.
	 */
	@WebMethod
	ServiceResponse createBlocks(@WebParam(name = "request") SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createLands(@WebParam(name = "request") SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createRentalUnit(@WebParam(name = "request") SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createBuilding(@WebParam(name = "request")SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createFloors(@WebParam(name = "request")SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createSquares(@WebParam(name = "request")SendRequest<DTORSCreationReq> req) throws NaMaServiceExcepption;
	/**
	 * Unlike the creation calls above, this operation is addressed by a ByIdRequest rather than a
	 * SendRequest payload.
	 */
	@WebMethod
	ServiceResponse createRentalUnitContract(@WebParam(name = "request")ByIdRequest req) throws NaMaServiceExcepption;
	/**
	 * Takes a DTORESalesPriceRequest and returns one DTORESalesPriceResponse inside a GetResult.
	 */
	@WebMethod
	GetResult<DTORESalesPriceResponse> fetchEstatePrice(@WebParam(name = "request")SendRequest<DTORESalesPriceRequest> req) throws NaMaServiceExcepption;
	@WebMethod
	ServiceResponse createREInvestments(@WebParam(name = "request")SendRequest<DTORECreateInvestmentReq> req) throws NaMaServiceExcepption;
	/**
	 * Answers with a ListResult of DTOPostHandoverCostLine rather than the bare ServiceResponse
	 * the other create operations return.
	 */
	@WebMethod
	ListResult<DTOPostHandoverCostLine> createPostHandoverCostLines(@WebParam(name = "request")SendRequest<DTOPostHandoverCostLinesCreationReq> req) throws NaMaServiceExcepption;
	/**
	 * Answers with a ListResult of Boolean values for a single
	 * DTOValidateContractInstalmentCodesReq payload.
	 */
	@WebMethod
	ListResult<Boolean> validateContractInstallmentCodesIfUsedBefore(@WebParam(name = "request")SendRequest<DTOValidateContractInstalmentCodesReq> req) throws NaMaServiceExcepption;
	/**
	 * Yields one BigDecimal amount wrapped in a GetResult for a DTOEstateInstallmentValueRequest.
	 */
	@WebMethod
	GetResult<BigDecimal> fetchSystemPaidInstallmentValueOfEstate(@WebParam(name = "request")SendRequest<DTOEstateInstallmentValueRequest> req) throws NaMaServiceExcepption;
	/**
	 * Like createRentalUnitContract, this operation takes a ByIdRequest; it returns
	 * DTOProjectMaintenanceValues in a GetResult.
	 */
	@WebMethod
	GetResult<DTOProjectMaintenanceValues> fetchProjectMaintenanceValues(@WebParam(name = "request")ByIdRequest req) throws NaMaServiceExcepption;
}
