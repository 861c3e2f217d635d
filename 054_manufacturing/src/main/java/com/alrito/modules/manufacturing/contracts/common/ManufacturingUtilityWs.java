/*
 * Declares the SOAP contract of a Jakarta XML Web Services endpoint for manufacturing utility
 * operations, on top of whatever NaMaUtilityWS already declares. Every operation takes one
 * parameter bound to an element named "request". That parameter is a SendRequest carrying one
 * payload, a SendListRequest carrying a list, or a ByIdRequest. Every operation answers with a
 * GetResult holding one value, a ListResult holding several, or a bare ServiceResponse. Every
 * operation declares NaMaServiceExcepption as its only checked failure. The interface keeps no
 * state and fixes no call order, so all behaviour lives in the implementing endpoint.
 */
package com.alrito.modules.manufacturing.contracts.common;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.manufacturing.contracts.details.DTOMFGMoldVoucherLine;
import com.alrito.modules.manufacturing.contracts.details.DTOMaterialIssueLine;
import com.alrito.modules.manufacturing.contracts.details.DTOProductDeliveryLine;
import com.alrito.modules.manufacturing.contracts.details.DTOResourceVoucherLine;
import com.alrito.modules.manufacturing.contracts.entities.DTOOrderCloseVoucher;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOCalcQtyRateReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOMRPGenDocsReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOPOFinalQtyCalcReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOPOFinalQtyCalcRes;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTORMCalcRemainingQty;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTORawMaterialFromExeReq;
import com.alrito.modules.manufacturing.contracts.valueobjects.DTOReviewCRTNMPAvailableQtysReq;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.math.BigDecimal;

@WebService(name = "manufacturingutilityws")
public interface ManufacturingUtilityWs extends NaMaUtilityWS {

    /**
     * The single BigDecimal result comes back wrapped in GetResult rather than as a raw number,
     * which matches the other single-value operations here.
     */
    @WebMethod
    GetResult<BigDecimal> calcRateBetweenUoms(@WebParam(name = "request") SendRequest<DTOCalcQtyRateReq> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOMaterialIssueLine> constructRMLinesFromExe(
            @WebParam(name = "request") SendRequest<DTORawMaterialFromExeReq> request) throws NaMaServiceExcepption;

    @WebMethod
    GetResult<DTOPOFinalQtyCalcRes> updatePOLinesFinalQty(
            @WebParam(name = "request") SendRequest<DTOPOFinalQtyCalcReq> request) throws NaMaServiceExcepption;

    /**
     * The payload is a plain String, so the caller passes no typed DTO, yet the answer is a typed
     * list of DTOProductDeliveryLine.
     */
    @WebMethod
    ListResult<DTOProductDeliveryLine> createProductDeliveryLines(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOOrderCloseVoucher> collectProdOrders(
            @WebParam(name = "request") SendRequest<DTOCollectProductionOrderRequest> request)
            throws NaMaServiceExcepption;

    /**
     * This operation and the ones that follow through analyze all take only a String payload and
     * return an untyped ServiceResponse instead of a GetResult or ListResult.
     */
    @WebMethod
    ServiceResponse calcActualOverhead(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse distributeOverheadValuesOverCloseVouchers(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse calculateActualSalesValues(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse analyze(@WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse merge(@WebParam(name = "request") SendRequest<String> rquest) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse runMRPDocsGeneration(@WebParam(name = "request") SendRequest<DTOMRPGenDocsReq> request)
            throws NaMaServiceExcepption;

    /**
     * SendListRequest lets one call carry many EntityReferenceData entries rather than one per
     * call.
     */
    @WebMethod
    ServiceResponse reCreateQtyMovements(@WebParam(name = "request") SendListRequest<EntityReferenceData> request)
            throws NaMaServiceExcepption;

    /**
     * Like the call above it takes a list, but here the list holds plain Strings.
     */
    @WebMethod
    ServiceResponse updateResourcesInRouting(@WebParam(name = "request") SendListRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOResourceVoucherLine> createVoucherLinesForManualResources(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOMFGMoldVoucherLine> createVoucherLinesForManualMolds(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOMaterialIssueLine> fetchOrderRemainingMaterialsConsideringPreviouslyIssued(
            @WebParam(name = "request") SendRequest<DTORMCalcRemainingQty> request) throws NaMaServiceExcepption;

    // ws for CRTN materials plan
    @WebMethod
    ServiceResponse collectCRTNMaterials(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse findCRTNCompanionOrders(@WebParam(name = "request") SendRequest<String> request)
            throws NaMaServiceExcepption;

    /**
     * The wildcard payload type means this signature binds callers to no particular payload class,
     * unlike every other SendRequest here.
     */
    @WebMethod
    GetResult<EntityReferenceData> generateCRTNMaterialPlanningFromCRTNOrder(
            @WebParam(name = "request") SendRequest<?> request) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse generateProductionOrderFromCRTNMaterialPlanning(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse reviewCRTNMaterialPlanningAvailableQuantities(
            @WebParam(name = "request") SendRequest<DTOReviewCRTNMPAvailableQtysReq> request)
            throws NaMaServiceExcepption;

    /**
     * This is the only operation taking a ByIdRequest directly rather than a SendRequest or
     * SendListRequest wrapper.
     */
    @WebMethod
    ServiceResponse updateMaterialInBOMs(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse collectProductionOrderMainItemsAndMaterial(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    /**
     * The answer is a list of EntityReferenceData, so more than one reference can come back.
     */
    @WebMethod
    ListResult<EntityReferenceData> findDefaultBOM(
            @WebParam(name = "request") SendRequest<DTOFindBOMRequest> request) throws NaMaServiceExcepption;

    // StockTaking

    @WebMethod
    ServiceResponse collectProdOrdersAndMaterialsForStockTaking(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    /**
     * It shares its String payload and ServiceResponse shape with the stock-taking operation above
     * it.
     */
    @WebMethod
    ServiceResponse collectProdOrdersForMaterialsForStockTaking(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;
}
