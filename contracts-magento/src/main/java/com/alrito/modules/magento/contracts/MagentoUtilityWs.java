/*
 * Declares the JAX-WS contract of a Magento-facing utility service covering token handling, price
 * and quantity lookups and pushes, queue cleanup and retries, order reading and saving, webhooks
 * and lookup lists. Every operation takes one request wrapper bound to the part name "request".
 * Each answers with a ServiceResponse or a typed GetResult, ListResult or MapResult. Operations
 * declared with a raw SendRequest leave the payload type to the implementation; the typed ones fix
 * it to a value object from the valueobjects package.
 */
package com.alrito.modules.magento.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.magento.contracts.details.DTOEcommerceProductConfigAttributesLine;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommercePricesAndQuantitiesRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommercePricesResult;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommerceQuantityResult;
import com.alrito.modules.magento.contracts.valueobjects.DTOEcommmerceOrderCreationReq;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadAccessTokenRequest;
import com.alrito.modules.magento.contracts.valueobjects.DTOReadOmnifulAccessTokenResponse;
import com.alrito.modules.magento.contracts.valueobjects.DTOShippingStatusActionRequest;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import java.io.InputStream;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "magentoutilityws")
public interface MagentoUtilityWs extends NaMaUtilityWS {

	/**
	 * The payload carries the refresh token together with the id of the site it belongs to.
	 */
	@WebMethod
	ServiceResponse addRefreshToken(@WebParam(name = "request") SendRequest<DTOReadAccessTokenRequest> request);

	/**
	 * Raw SendRequest, so this signature does not fix the payload type and callers must send what
	 * the implementation expects; the answer is a list of attribute lines.
	 */
	@WebMethod
	ListResult<DTOEcommerceProductConfigAttributesLine> calculateEcommerceAttributes(@WebParam(name = "request") SendRequest request);

	/**
	 * Shares its request type with calculateEcommerceQuantities: a list of item codes plus a
	 * Magento site code. Each price result carries a sku and a notFound flag.
	 */
	@WebMethod
	ListResult<DTOEcommercePricesResult> calculateEcommercePrices(@WebParam(name = "request") SendRequest<DTOEcommercePricesAndQuantitiesRequest> request);

	/**
	 * Each quantity result pairs a sku with a BigDecimal quantity, a warehouse reference and a
	 * notFound flag.
	 */
	@WebMethod
	ListResult<DTOEcommerceQuantityResult> calculateEcommerceQuantities(@WebParam(name = "request") SendRequest<DTOEcommercePricesAndQuantitiesRequest> request);

	@WebMethod
	ServiceResponse clearDiscounts(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ServiceResponse createOrUpdateEcommerceProduct(@WebParam(name = "request") SendRequest request);

	/**
	 * These three cleanup operations take only a ServiceRequest and have no typed payload in the
	 * signature.
	 */
	@WebMethod
	ServiceResponse deleteFinishedItemRequests(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	ServiceResponse deleteFinishedPriceRequests(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	ServiceResponse deleteFinishedQtyRequests(@WebParam(name = "request") ServiceRequest request);

	/**
	 * The deletion operations here take a SendListRequest of strings, so one call can name several
	 * entries.
	 */
	@WebMethod
	ServiceResponse deleteMagentoItemEntry(@WebParam(name = "request") SendListRequest<String> request);

	@WebMethod
	ServiceResponse deleteQtyRequests(@WebParam(name = "request") SendListRequest<String> request);

	@WebMethod
	ServiceResponse deleteSiteErrors(@WebParam(name = "request") SendListRequest<String> request);

	/**
	 * The payload is a free-form data map plus a site code, so the keys it needs are set by the
	 * implementation, not by this contract.
	 */
	@WebMethod
	ServiceResponse executeEntityFlow(@WebParam(name = "request") SendRequest<DTOShippingStatusActionRequest> request);

	@WebMethod
	ListResult<String> fetchSalesDataOrderInterfaceFields(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<String> filterLinkedItems(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse generateSalasaWebhooks(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<Object> getDefaultGraphQueryAndVariablesMapForType(@WebParam(name = "request") SendRequest request);

	/**
	 * Takes the same order request as readMagentoQuantities and saveMagentoOrder, whose operation
	 * field is filled in by that request's readOrderById() or reservation().
	 */
	@WebMethod
	GetResult<Object> handleAtheerCall(@WebParam(name = "request") SendRequest<DTOEcommmerceOrderCreationReq> request);

	@WebMethod
	GetResult<String> listEcommerceAttributes(@WebParam(name = "request") SendRequest request);

	/**
	 * Unlike the other lookups, the categories come back as an InputStream wrapped in a GetResult.
	 */
	@WebMethod
	GetResult<InputStream> listEcommerceCategories(@WebParam(name = "request") SendRequest request);

	/**
	 * Both suggestion-list operations return lists of SuggestionProvidedItem.
	 */
	@WebMethod
	ListResult<SuggestionProvidedItem> listOrderStatusFromEcommerceSite(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<SuggestionProvidedItem> listStoreLocationIds(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<String> reReadSalesOrders(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse reUpdatePrice(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ServiceResponse readEcommerceAccessTokenFromGateway(@WebParam(name = "request") ByIdRequest request);

	/**
	 * The result is a map keyed by string with Object values, so callers must cast each value.
	 */
	@WebMethod
	MapResult<String,Object> readEcommerceQtyBySKU(@WebParam(name = "request") SendRequest<DTOEcommercePricesAndQuantitiesRequest> request);

	@WebMethod
	GetResult<String> readMagentoQuantities(@WebParam(name = "request") SendRequest<DTOEcommmerceOrderCreationReq> request);

	/**
	 * The response pairs an access-token JSON reference with a refresh token.
	 */
	@WebMethod
	GetResult<DTOReadOmnifulAccessTokenResponse> readOmnifulAccessToken(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse readSalesOrderOrReturn(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse registerWebhooks(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse resendQtiesForSelectedLinesInLinker(@WebParam(name = "request") SendRequest request);

	/**
	 * The three retry operations mirror the deletion ones: each takes a list of strings.
	 */
	@WebMethod
	ServiceResponse retryItemRequests(@WebParam(name = "request") SendListRequest<String> request);

	@WebMethod
	ServiceResponse retryPriceRequests(@WebParam(name = "request") SendListRequest<String> request);

	@WebMethod
	ServiceResponse retryQtyRequests(@WebParam(name = "request") SendListRequest<String> request);

	/**
	 * Answers with a single EntityReferenceData rather than a plain ServiceResponse.
	 */
	@WebMethod
	GetResult<EntityReferenceData> saveMagentoOrder(@WebParam(name = "request") SendRequest<DTOEcommmerceOrderCreationReq> request);

	@WebMethod
	ServiceResponse updateAllQtys(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse updateItems(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ServiceResponse updatePrices(@WebParam(name = "request") ByIdRequest request);
}
