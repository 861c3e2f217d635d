/*
 * Declares the SOAP operations of the hms utility endpoint, on top of those it inherits from
 * NaMaUtilityWS, as one contract that the implementation and its clients share. Operations that
 * act on data return a bare ServiceResponse, while the price, overhead and invoice-gathering ones
 * return a ListResult of typed rows. Every argument travels as one element named request, so
 * renaming a WebParam changes the wire format for existing clients.
 */
package com.alrito.modules.hms.contracts;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/** The hms back-end's utility service; each operation is named after its method. */
@WebService(name = "hmsutilityws")
public interface HMSUtilityWS extends com.alrito.contracts.common.services.base.NaMaUtilityWS {

	/**
	 * The three allowChanging operations share one signature, an untyped SendRequest in and a
	 * ServiceResponse out, so only the operation name tells them apart on the wire.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse allowChangingMainPrices(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse allowChangingServicesPrices(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse allowChangingSuppliesPrices(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse calcActualOverhead(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Both price calculators take a SendListRequest, so one call can carry several entries, and
	 * both answer with a ListResult.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.hms.contracts.valueobjects.DTOHMSOverheadPriceResponse> calcOverheadPrice(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendListRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceCalcResponse> calcPriceFor(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendListRequest request);

	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.hms.contracts.valueobjects.DTOCollectInvoicesResponse> collectInvoices(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * This operation and updatePercentageOnAllInvoicesMatchingAdmission type their request to an
	 * EntityReferenceData payload.
	 */
	@WebMethod
	com.alrito.contracts.common.dtos.results.ListResult<com.alrito.modules.hms.contracts.details.DTOHMSSurgeryPackageInvoiceLine> collectSurgeryPackageInvoiceLines(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.common.flatobjects.EntityReferenceData> request);

	@WebMethod
	com.alrito.common.ServiceResponse distributeOverheadValues(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest request);

	/**
	 * Unlike the other operations, this one takes a ByIdRequest and names its target by id rather
	 * than by a payload.
	 */
	@WebMethod
	com.alrito.common.ServiceResponse reCreateAccommodationInvoice(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.ByIdRequest request);

	@WebMethod
	com.alrito.common.ServiceResponse updatePercentageOnAllInvoicesMatchingAdmission(@WebParam(name = "request") com.alrito.contracts.common.dtos.requests.SendRequest<com.alrito.common.flatobjects.EntityReferenceData> request);
}
