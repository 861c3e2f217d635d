/*
 * Declares a JAX-WS service contract, published under the name wmsutilityws, that adds twelve
 * warehouse operations to the ones inherited from NaMaUtilityWS. Every operation takes exactly one
 * SendRequest argument bound to the part name request. The payload type inside that argument sets
 * which request shape a caller must fill. Results come in three forms: a bare Object, a ListResult
 * of Object, or a GetResult.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSUnfinishedOrders;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSEntryRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSOrderEntriesRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOWMSPickingEntriesRequest;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "wmsutilityws")
public interface WMSUtilityWS extends NaMaUtilityWS {

	/**
	 * Returns a bare Object, so the contract fixes no response type and clients must cast or
	 * inspect what comes back.
	 */
	@WebMethod
	Object confirmPutaway(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);

	/**
	 * The payload is a plain String rather than a request DTO.
	 */
	@WebMethod
	ListResult<Object> fetchAvailableLocators(@WebParam(name = "request") SendRequest<String> request);

	@WebMethod
	ListResult<Object> fetchPackagingEntries(@WebParam(name = "request") SendRequest<DTOWMSOrderEntriesRequest> request);

	/**
	 * Unlike the other entry fetches, this returns one GetResult rather than a ListResult.
	 */
	@WebMethod
	GetResult<Object> fetchPickingEntries(@WebParam(name = "request") SendRequest<DTOWMSPickingEntriesRequest> request);

	@WebMethod
	ListResult<Object> fetchReceiptEntries(@WebParam(name = "request") SendRequest<DTOWMSOrderEntriesRequest> request);

	@WebMethod
	ListResult<Object> fetchReceiptPartialEntriesByPallet(@WebParam(name = "request") SendRequest<String> request);

	/**
	 * The only operation here whose result has a declared element type.
	 */
	@WebMethod
	GetResult<DTOWMSUnfinishedOrders> fetchUnfinishedOrders(@WebParam(name = "request") SendRequest<DTOWMSOrderEntriesRequest> request);

	@WebMethod
	Object finishPickingEntry(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);

	@WebMethod
	Object finishReceiptEntry(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);

	@WebMethod
	Object startPackaging(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);

	@WebMethod
	Object startPickingEntry(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);

	@WebMethod
	Object updatePackagingEntry(@WebParam(name = "request") SendRequest<DTOWMSEntryRequest> request);
}
