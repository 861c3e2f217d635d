/*
 * Declares the posutilityws JAX-WS contract, adding nine operations to those inherited from
 * NaMaUtilityWS. Each operation takes one argument bound to the part name request, and all but
 * activePropsReadingFromRegister wrap their payload in SendRequest. Every operation answers with
 * ServiceResponse except genDocsCodingParams, which returns a ListResult of
 * DTOPOSRegisterDocsCodingParam.
 */
package com.alrito.modules.namapos.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.contracts.common.dtos.requests.ReprocessInfo;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.namapos.contracts.common.DTOPosGenCodingParamsReq;
import com.alrito.modules.namapos.contracts.common.DTORegisterUpdater;
import com.alrito.modules.namapos.contracts.details.DTOPOSRegisterDocsCodingParam;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "posutilityws")
public interface POSUtilityWS extends NaMaUtilityWS {

	/**
	 * Typed as Object, so the contract fixes no payload type for this operation.
	 */
	@WebMethod
	ServiceResponse activePropsReadingFromRegister(@WebParam(name = "request") Object request);

	@WebMethod
	ServiceResponse advancePOSReadMsgs(@WebParam(name = "request") SendRequest<ReprocessInfo> request);

	/**
	 * Raw SendRequest, so its payload type is not checked at compile time.
	 */
	@WebMethod
	ServiceResponse createPOSItemQtyUpdatersIfNotExist(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse deleteErrorSysLines(@WebParam(name = "request") SendRequest<ReprocessInfo> request);

	@WebMethod
	ListResult<DTOPOSRegisterDocsCodingParam> genDocsCodingParams(@WebParam(name = "request") SendRequest<DTOPosGenCodingParamsReq> request);

	@WebMethod
	ServiceResponse refreshErrors(@WebParam(name = "request") SendRequest<Object> request);

	/**
	 * This and the next two operations share DTORegisterUpdater, so changing that class changes
	 * all three.
	 */
	@WebMethod
	ServiceResponse updateDownloadReleaseOption(@WebParam(name = "request") SendRequest<DTORegisterUpdater> request);

	@WebMethod
	ServiceResponse updatePOSRegisterProperties(@WebParam(name = "request") SendRequest<DTORegisterUpdater> request);

	@WebMethod
	ServiceResponse updateRegisterResendOption(@WebParam(name = "request") SendRequest<DTORegisterUpdater> request);
}
