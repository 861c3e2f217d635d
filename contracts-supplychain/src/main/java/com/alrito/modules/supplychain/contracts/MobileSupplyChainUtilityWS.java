/*
 * Declares the SOAP contract of the mobile supply-chain utility service as a JAX-WS interface
 * extending NaMaUtilityWS. Each operation takes one parameter whose XML element is named request
 * and answers with a GetResult or ListResult wrapper. The item-price operation pairs this
 * package's MobileItemPriceRequest and MobileItemPriceResponse beans.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTOFindInvItemQtyAndPlacesRequest;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsQty;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "mobilesupplychainutilityws")
public interface MobileSupplyChainUtilityWS extends NaMaUtilityWS {

	/**
	 * Takes a ServiceRequest with no typed payload, yet answers with a full DTOSalesOrder.
	 */
	@WebMethod
	GetResult<DTOSalesOrder> createNewSalesOrder(@WebParam(name = "request") ServiceRequest request);

	/**
	 * GetResult<Object> leaves the returned value's type open, so the caller must know what the
	 * server puts in it.
	 */
	@WebMethod
	GetResult<Object> fetchDriverDeliveryStatusSummary(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	ListResult<DTOItemDimensionsQty> findInvItemQtyAndPlaces(@WebParam(name = "request") SendRequest<DTOFindInvItemQtyAndPlacesRequest> request);

	@WebMethod
	GetResult<MobileItemPriceResponse> findItemPriceForMobileApp(@WebParam(name = "request") SendRequest<MobileItemPriceRequest> request);

	/**
	 * This is a separate operation from updateSalesDocumentPrice in SupplyChainUtilityWS, which
	 * sends one EntityReferenceData; this one sends and returns a whole DTOSalesOrder.
	 */
	@WebMethod
	GetResult<DTOSalesOrder> updateSalesDocumentPrices(@WebParam(name = "request") SendRequest<DTOSalesOrder> request);
}
