/*
 * Declares the SOAP contract of the general supply-chain utility service as a JAX-WS interface
 * extending NaMaUtilityWS, with one operation per method and no shared state. Each operation takes
 * a single parameter whose XML element is named request. Most requests use a SendRequest,
 * SendListRequest or ByIdRequest wrapper. Answers are ServiceResponse when only an outcome comes
 * back, GetResult for one value, ListResult for several and PagedListResult for a page. Operations
 * declared with a raw wrapper leave the payload type open, so client and server must agree on it
 * outside these signatures.
 */
package com.alrito.modules.supplychain.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.StringPair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.objects.DTOCostRequestDataResp;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.CollectTaxesReq;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.commonbasic.contracts.requests.DTOSalesManValuesRequest;
import com.alrito.modules.supplychain.contracts.details.DTOAggrAssemblyDocMaterial;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOConReqPurchaseLine;
import com.alrito.modules.supplychain.contracts.details.DTOEndStockTakingLine;
import com.alrito.modules.supplychain.contracts.details.DTOGlassBomLine;
import com.alrito.modules.supplychain.contracts.details.DTOOrderDeliveryLine;
import com.alrito.modules.supplychain.contracts.details.DTOOrderFinishedLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchasePriceComparingLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesExternalPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOStockReceiptLine;
import com.alrito.modules.supplychain.contracts.details.DTOSysItemLine;
import com.alrito.modules.supplychain.contracts.details.DTOWeightScalePrepGeneratorLine;
import com.alrito.modules.supplychain.contracts.dtos.CollectTaxesResp;
import com.alrito.modules.supplychain.contracts.dtos.DTOCopyItemRequest;
import com.alrito.modules.supplychain.contracts.dtos.DTOInvoicesToClaimResponse;
import com.alrito.modules.supplychain.contracts.dtos.DTOItemCountOfferResponse;
import com.alrito.modules.supplychain.contracts.dtos.DTOListItemUnits;
import com.alrito.modules.supplychain.contracts.dtos.DTOMergeSCLinesRequest;
import com.alrito.modules.supplychain.contracts.dtos.DTOSpreadAssemblyReq;
import com.alrito.modules.supplychain.contracts.dtos.DTOWareLocatorWithQtyFilterReq;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeRequest;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.dtos.SearchForItemPropertyDTO;
import com.alrito.modules.supplychain.contracts.entities.DTOAssemblyBOM;
import com.alrito.modules.supplychain.contracts.entities.DTOLCProformaInvoice;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOAggrAssemblyCalcMaterialsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOApplyOrCancelReservationReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectPurchaseInvoicesReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectStockTransferReqRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCollectStockTransferReqResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOConsolidateItemLinesRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocParams;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTODeliveryDriverTransaction;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOGlassJobOrderDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOGlassJobOrderDetailsResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensionsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemPurchasePriceResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemQtyRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemRelationResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOJOInstallationRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOJOInstallationResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCCostItemDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCCostItemDetailsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsRequest;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLCDetailsResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLocatorCapacityInfoResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOOrderOperationsDetailsResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPreviewOnDateStockQtiesReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesForecastResponse;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOStckIssueApplyReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOStckReceiptApplyReq;
import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import java.math.BigDecimal;

/**
 * Each operation name comes from its method name, so renaming a method changes the service contract.
 */
@WebService(name = "supplychainutilityws")
public interface SupplyChainUtilityWS extends NaMaUtilityWS {

	/**
	 * Both async-line operations send a FlatObject payload. This one answers with only a
	 * ServiceResponse, while the line-by-line variant below returns a DTOAsyncSaveResponse.
	 */
	@WebMethod
	ServiceResponse addAsyncLineToAutoGeneratedDocument(@WebParam(name = "request") SendRequest<FlatObject> request);

	/**
	 * DTOAsyncSaveResponse has no import, so it resolves from this package; moving that class
	 * means adding an import here.
	 */
	@WebMethod
	GetResult<DTOAsyncSaveResponse> addAsyncLineToAutoGeneratedDocumentLineByLine(@WebParam(name = "request") SendRequest<FlatObject> request);

	/**
	 * With a raw SendRequest, this signature does not fix the payload class. The same holds for
	 * every raw SendRequest or SendListRequest below.
	 */
	@WebMethod
	ServiceResponse addSelectedLineToShortageDoc(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse applyChangesToPurchaseDocs(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse applyLcCosting(@WebParam(name = "request") SendRequest request);

	/**
	 * Like the async-line operations, this sends a generic FlatObject, so the field layout the
	 * server reads is not described by the contract.
	 */
	@WebMethod
	GetResult<DTOItemCountOfferResponse> applyOfferOnItemCountOrCoupons(@WebParam(name = "request") SendRequest<FlatObject> request);

	/**
	 * applyReservation and cancelReservation share DTOApplyOrCancelReservationReq as payload, so a
	 * change to that class alters both operations at once.
	 */
	@WebMethod
	ServiceResponse applyReservation(@WebParam(name = "request") SendRequest<DTOApplyOrCancelReservationReq> request);

	@WebMethod
	GetResult<DTOAggrAssemblyCalcMaterialsResponse> calcAggrAssemblyMaterials(@WebParam(name = "request") SendRequest request);

	/**
	 * GetResult<Object> leaves the value's type open; callers must cast it to whatever the server
	 * places there, as with the other Object results in this interface.
	 */
	@WebMethod
	GetResult<Object> calcCustomerSalesMan(@WebParam(name = "request") SendRequest<DTOSalesManValuesRequest> request);

	@WebMethod
	GetResult<DTOLCDetailsResponse> calcFromDocLCDetails(@WebParam(name = "request") SendRequest<DTOLCDetailsRequest> request);

	/**
	 * Takes a ByIdRequest, so the target is named only by its id, and the answer comes back as
	 * DTOStockReceiptLine entries.
	 */
	@WebMethod
	ListResult<DTOStockReceiptLine> calcIssueCostOfAssemblyDocument(@WebParam(name = "request") ByIdRequest request);

	/**
	 * calcItemTotalSalesQty and calcListOfItemSalesQty both answer with DTOSalesForecastResponse,
	 * one value and a list respectively, and both take a raw SendRequest.
	 */
	@WebMethod
	GetResult<DTOSalesForecastResponse> calcItemTotalSalesQty(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOSalesForecastResponse> calcListOfItemSalesQty(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOAggrAssemblyDocMaterial> calcMainMaterialsDependentData(@WebParam(name = "request") SendRequest request);

	/**
	 * calculateAvgCost and getCurrentItemPrice take the same SendListRequest<DTOItemDimensions>
	 * payload. This one returns a ListResult of BigDecimal values, while getCurrentItemPrice
	 * returns a single BigDecimal.
	 */
	@WebMethod
	ListResult<BigDecimal> calculateAvgCost(@WebParam(name = "request") SendListRequest<DTOItemDimensions> request);

	@WebMethod
	ListResult<DTOAssemblyDocCoProdLine> calculateCoProdsFromDetailsIfNeeded(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<DTOGlassJobOrderDetailsResult> calculateJobOrderDetails(@WebParam(name = "request") SendRequest<DTOGlassJobOrderDetailsRequest> request);

	/**
	 * calculateLcInvoice and calculateLcInvoiceWithoutException have identical signatures, so only
	 * the operation name selects which server behavior runs.
	 */
	@WebMethod
	GetResult<DTOLCProformaInvoice> calculateLcInvoice(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<DTOLCProformaInvoice> calculateLcInvoiceWithoutException(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse calculateNewPurchaseForecastData(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse calculatePeriodicMonSalesOffer(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOAssemblyDocAddCostLine> calculateValueFromExpenseItem(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse calculateVotersSuggestedPrices(@WebParam(name = "request") SendRequest request);

	/**
	 * This and the later end-taking, retry and listing operations that take a raw SendListRequest
	 * carry a list payload whose element type is not fixed here.
	 */
	@WebMethod
	ServiceResponse cancelEndStockTakingTasks(@WebParam(name = "request") SendListRequest request);

	@WebMethod
	ServiceResponse cancelReservation(@WebParam(name = "request") SendRequest<DTOApplyOrCancelReservationReq> request);

	@WebMethod
	ServiceResponse changeDeliveryOrderStatusTo(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse changeMultiAssemblyLinesStatusToCreateDocumentsByLevel(@WebParam(name = "request") ByIdRequest request);

	/**
	 * The Boolean is boxed, so a client reading the result should also handle null, not only true
	 * and false.
	 */
	@WebMethod
	GetResult<Boolean> checkIfManualFreeItemsExist(@WebParam(name = "request") SendRequest request);

	/**
	 * Answers with EntityReferenceData entries, the same reference type the entity proxies in this
	 * package use as their second type argument.
	 */
	@WebMethod
	ListResult<EntityReferenceData> collectInvoicesToRecalcDiscount(@WebParam(name = "request") SendRequest<DTOCollectPurchaseInvoicesReq> request);

	/**
	 * Uses CollectTaxesReq from the common contracts but CollectTaxesResp from this module's dtos
	 * package, so the request and response classes live in different modules.
	 */
	@WebMethod
	GetResult<CollectTaxesResp> collectItemTaxes(@WebParam(name = "request") SendRequest<CollectTaxesReq> request);

	@WebMethod
	ListResult<DTOLCCostItemDetailsResponse> collectLCCostDetails(@WebParam(name = "request") SendRequest<DTOLCCostItemDetailsRequest> request);

	@WebMethod
	ServiceResponse collectLotOnServer(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	GetResult<DTOJOInstallationResult> collectOrdersToInstallation(@WebParam(name = "request") SendRequest<DTOJOInstallationRequest> request);

	@WebMethod
	ListResult<DTOPurchasePriceComparingLine> collectQuotationsBasedOnRequest(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ListResult<DTOCollectStockTransferReqResponse> collectStockTransferRequests(@WebParam(name = "request") SendRequest<DTOCollectStockTransferReqRequest> request);

	@WebMethod
	ListResult<DTOConReqPurchaseLine> consolidateItemRequestLines(@WebParam(name = "request") SendRequest<DTOConsolidateItemLinesRequest> request);

	@WebMethod
	ServiceResponse copyItemDataFromConfig(@WebParam(name = "request") SendRequest<DTOCopyItemRequest> request);

	/**
	 * Takes a ServiceRequest with no typed payload and returns GetResult<Object>, so the contract
	 * fixes neither input data nor result type.
	 */
	@WebMethod
	GetResult<Object> countUnprocessedInvTransReqsInQty(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	GetResult<String> createCouponAndRequestTokenIfNeeded(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse createItemsFromMultiItemCreator(@WebParam(name = "request") ByIdRequest request);

	/**
	 * createSCDocFromDoc and generateDocFromDoc both take DTOCreateSCDocFromDocParams. This one
	 * returns a DTOCreateSCDocFromDocResult, while generateDocFromDoc returns a generic
	 * FlatObject.
	 */
	@WebMethod
	GetResult<DTOCreateSCDocFromDocResult> createSCDocFromDoc(@WebParam(name = "request") SendRequest<DTOCreateSCDocFromDocParams> request);

	@WebMethod
	ServiceResponse deleteGeneratedAssemblyDocs(@WebParam(name = "request") ByIdRequest request);

	/**
	 * Returns the export as a single DTOLargeData from the common contracts, wrapped in GetResult
	 * rather than as a list.
	 */
	@WebMethod
	GetResult<DTOLargeData> exportOrderList(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOWeightScalePrepGeneratorLine> fetchDocsToPrepareForGenerationDoc(@WebParam(name = "request") SendRequest request);

	/**
	 * DTOFetchExpiryDates and DTOFetchExpiryDatesResult have no import and resolve from this
	 * package. The request is a list of the former and the answer a list of the latter.
	 */
	@WebMethod
	ListResult<DTOFetchExpiryDatesResult> fetchExpiryAndProductionDates(@WebParam(name = "request") SendListRequest<DTOFetchExpiryDates> request);

	@WebMethod
	GetResult<DTOInvoicesToClaimResponse> fetchPostSalesOfferDetailsForCustomer(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<String> fetchWareLocatorsWithQuantities(@WebParam(name = "request") SendRequest<DTOWareLocatorWithQtyFilterReq> request);

	@WebMethod
	GetResult<DTOAssemblyBOM> findAssemblyBOMByItemId(@WebParam(name = "request") ByIdRequest request);

	/**
	 * Returns FindInvItemByCodeResult directly rather than inside GetResult, so its shape comes
	 * from that class instead of the shared wrappers.
	 */
	@WebMethod
	FindInvItemByCodeResult findInvItemByCode(@WebParam(name = "request") SendRequest<FindInvItemByCodeRequest> request);

	@WebMethod
	ListResult<DTOInvItemCode> findItemCodesStartingWith(@WebParam(name = "request") SendRequest request);

	/**
	 * DTOPartialDeliveryRequest here and DTONearestDeliveryDatesRequest in
	 * findNearestDeliveryDates resolve from this package, since neither is imported.
	 */
	@WebMethod
	GetResult<DTOGlassBomLine> findMatchedGlassBomLine(@WebParam(name = "request") SendRequest<DTOPartialDeliveryRequest> request);

	@WebMethod
	ListResult<DTODeliveryDriverTransaction> findNearestDeliveryDates(@WebParam(name = "request") SendRequest<DTONearestDeliveryDatesRequest> request);

	@WebMethod
	GetResult<DTOItemRelationResponse> findRelatedItems(@WebParam(name = "request") SendRequest<DTOItemRelationRequest> request);

	/**
	 * findToBeDeliveredLines and findUnDeliveredItemNumbers both send a single
	 * EntityReferenceData. The first returns DTOOrderDeliveryLine entries, the second only
	 * strings.
	 */
	@WebMethod
	ListResult<DTOOrderDeliveryLine> findToBeDeliveredLines(@WebParam(name = "request") SendRequest<EntityReferenceData> request);

	@WebMethod
	ListResult<DTOOrderFinishedLine> findToBeFinishedLines(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<String> findUnDeliveredItemNumbers(@WebParam(name = "request") SendRequest<EntityReferenceData> request);

	/**
	 * Payload and result are both plain strings, so the contract fixes no structure for either
	 * side; getBasicSCDocumentLineClass has the same shape.
	 */
	@WebMethod
	GetResult<String> generateDeliverySalesInvoice(@WebParam(name = "request") SendRequest<String> request);

	@WebMethod
	GetResult<Object> generateDiscountCouponBookLines(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<FlatObject> generateDocFromDoc(@WebParam(name = "request") SendRequest<DTOCreateSCDocFromDocParams> request);

	@WebMethod
	ServiceResponse generateMultiPurchaseOrder(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ServiceResponse generatePeriodicMonthlyOffers(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<Object> generatePurchaseDocForSelectedItem(@WebParam(name = "request") SendRequest request);

	/**
	 * The StringPair payload carries exactly two strings, and the contract gives neither a name.
	 */
	@WebMethod
	ServiceResponse generatePurchaseDocForSelectedSuppliers(@WebParam(name = "request") SendRequest<StringPair> request);

	@WebMethod
	ServiceResponse generateWeightScalePreparationDocs(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<String> getBasicSCDocumentLineClass(@WebParam(name = "request") SendRequest<String> request);

	@WebMethod
	GetResult<BigDecimal> getCurrentItemPrice(@WebParam(name = "request") SendListRequest<DTOItemDimensions> request);

	@WebMethod
	ListResult<FlatObject> getIssuesLines(@WebParam(name = "request") SendRequest<DTOStckIssueApplyReq> request);

	@WebMethod
	GetResult<DTOItemDimensionsResponse> getItemDimensionsFromSerials(@WebParam(name = "request") SendRequest<DTOItemDimensionsRequest> request);

	@WebMethod
	GetResult<DTOItemSalesPriceRes> getItemSalesPrice(@WebParam(name = "request") SendRequest<DTOItemSalesPriceReq> request);

	@WebMethod
	GetResult<DTOOrderOperationsDetailsResult> getOrderExecutionDetails(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<DTOOrderOperationsDetailsResult> getOrderOperationsDetails(@WebParam(name = "request") SendRequest request);

	/**
	 * Here the request element is a DTOItemPurchasePriceReq itself, not a SendRequest wrapper.
	 * mergeSCLines and spreadAssemblyBomComponents likewise take their DTO directly.
	 */
	@WebMethod
	ListResult<DTOItemPurchasePriceResponse> getPurchaseItemPrice(@WebParam(name = "request") DTOItemPurchasePriceReq request);

	@WebMethod
	ListResult<FlatObject> getReceiptsLines(@WebParam(name = "request") SendRequest<DTOStckReceiptApplyReq> request);

	/**
	 * Returns DTOCostRequestDataResp directly instead of a shared result wrapper, and takes a
	 * ServiceRequest with no typed payload.
	 */
	@WebMethod
	DTOCostRequestDataResp listCostRequests(@WebParam(name = "request") ServiceRequest request);

	/**
	 * Returns a PagedListResult rather than a ListResult, the same wrapper
	 * suggestPropertyListOfItem uses.
	 */
	@WebMethod
	PagedListResult<String> listItemUnitsIds(@WebParam(name = "request") SendRequest<DTOListItemUnits> request);

	@WebMethod
	ListResult<DTOSysItemLine> listOrderListEntries(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOEndStockTakingLine> listQuantitiesOnDate(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<EntityReferenceData> listSFDARSDDocStatusOrigins(@WebParam(name = "request") SendListRequest request);

	/**
	 * Answers with a FlatObjectList inside GetResult, the same shape spreadAssemblyBomComponents
	 * returns.
	 */
	@WebMethod
	GetResult<FlatObjectList> mergeSCLines(@WebParam(name = "request") DTOMergeSCLinesRequest request);

	/**
	 * Takes FindByIDRequest, a different common request class from the ByIdRequest used by the
	 * other id-based operations here, so the two are not interchangeable.
	 */
	@WebMethod
	ServiceResponse moveLinesToAutoGeneratedDoc(@WebParam(name = "request") FindByIDRequest request);

	/**
	 * previewEndStockTakingLines, previewStockOnValueDate and listQuantitiesOnDate all answer with
	 * DTOEndStockTakingLine lists. Each takes a different request: an id, a
	 * DTOPreviewOnDateStockQtiesReq and a raw SendRequest.
	 */
	@WebMethod
	ListResult<DTOEndStockTakingLine> previewEndStockTakingLines(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ListResult<DTOEndStockTakingLine> previewStockOnValueDate(@WebParam(name = "request") SendRequest<DTOPreviewOnDateStockQtiesReq> request);

	/**
	 * pullSFDARSDIncomingDispatches and pullSelectedSFDARSDIncomingDispatches have identical
	 * signatures, so only the operation name distinguishes them.
	 */
	@WebMethod
	ServiceResponse pullSFDARSDIncomingDispatches(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	ServiceResponse pullSelectedSFDARSDIncomingDispatches(@WebParam(name = "request") ServiceRequest request);

	@WebMethod
	ServiceResponse reReadOrdersFromEcommerceSite(@WebParam(name = "request") SendListRequest request);

	@WebMethod
	ServiceResponse recalculateStandardCost(@WebParam(name = "request") SendRequest request);

	/**
	 * redeemAmount and redeemAmountForPayment differ only in the result line type:
	 * DTOSalesExternalPaymentLine versus DTOSalesPaymentLine.
	 */
	@WebMethod
	GetResult<DTOSalesExternalPaymentLine> redeemAmount(@WebParam(name = "request") SendRequest request);

	@WebMethod
	GetResult<DTOSalesPaymentLine> redeemAmountForPayment(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse requestCustomerToken(@WebParam(name = "request") SendRequest request);

	/**
	 * requestEndAndActivateTaking and requestEndTaking share the raw SendListRequest signature;
	 * only the operation name tells them apart.
	 */
	@WebMethod
	ServiceResponse requestEndAndActivateTaking(@WebParam(name = "request") SendListRequest request);

	@WebMethod
	ServiceResponse requestEndTaking(@WebParam(name = "request") SendListRequest request);

	@WebMethod
	ServiceResponse retryEndStockTakingTasks(@WebParam(name = "request") SendListRequest request);

	@WebMethod
	ServiceResponse retryStockAgesTasks(@WebParam(name = "request") SendListRequest request);

	/**
	 * The DTOSpreadAssemblyReq itself is the request element, and the resulting lines come back as
	 * a FlatObjectList.
	 */
	@WebMethod
	GetResult<FlatObjectList> spreadAssemblyBomComponents(@WebParam(name = "request") DTOSpreadAssemblyReq request);

	@WebMethod
	ServiceResponse startStopTrackingCostProcessingCount(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ListResult<DTOLocatorCapacityInfoResponse> suggestItemsLocationsFromAllocationFiles(@WebParam(name = "request") SendRequest<DTOItemQtyRequest> request);

	/**
	 * Answers with pages of DTOTabularResult, a generic tabular shape, so column meaning is not
	 * fixed by this signature.
	 */
	@WebMethod
	PagedListResult<DTOTabularResult> suggestPropertyListOfItem(@WebParam(name = "request") SendRequest<SearchForItemPropertyDTO> request);

	@WebMethod
	ServiceResponse updateInvItemData(@WebParam(name = "request") ByIdRequest request);

	@WebMethod
	ServiceResponse updateItemQualityList(@WebParam(name = "request") SendRequest request);

	@WebMethod
	ServiceResponse updateItemVoting(@WebParam(name = "request") ByIdRequest request);

	/**
	 * updatePurchasePrice and updateSalesDocumentPrice each send one EntityReferenceData and get
	 * back only a ServiceResponse, unlike the mobile updateSalesDocumentPrices, which returns a
	 * DTOSalesOrder.
	 */
	@WebMethod
	ServiceResponse updatePurchasePrice(@WebParam(name = "request") SendRequest<EntityReferenceData> request);

	@WebMethod
	ServiceResponse updateSalesDocumentPrice(@WebParam(name = "request") SendRequest<EntityReferenceData> request);

	/**
	 * Names its target with a ByIdRequest, unlike the two pull operations above, which take a
	 * ServiceRequest with no typed payload.
	 */
	@WebMethod
	ServiceResponse validateSFDARSDIncomingDispatches(@WebParam(name = "request") ByIdRequest request);
}
