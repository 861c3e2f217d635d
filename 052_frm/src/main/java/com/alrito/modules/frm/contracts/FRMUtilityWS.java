/*
 * Declares a Jakarta web service endpoint interface, published under the name frmutilityws, that
 * adds fourteen operations to those inherited from NaMaUtilityWS. Each operation takes exactly one
 * argument, exposed as the message part "request" and wrapped in a ByIdRequest, SendRequest or
 * SendListRequest. Each returns either a GetResult with one object, a ListResult with many, or a
 * bare ServiceResponse. Every operation declares NaMaServiceExcepption, so callers must handle it.
 */
package com.alrito.modules.frm.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOFRMOODeliveryLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOReceiptLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOTransferLinesReq;
import com.alrito.modules.frm.contracts.details.DTOIPSMailItemData;
import com.alrito.modules.frm.contracts.details.DTOIPSReceptacleData;
import com.alrito.modules.frm.contracts.details.DTOReceiptLinesReq;
import com.alrito.modules.frm.contracts.entities.DTOFRMSalesPriceList;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMStorageTransEntry;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "frmutilityws")
public interface FRMUtilityWS extends NaMaUtilityWS {

    /**
     * The SendListRequest is raw, so the element type of the list is not checked at compile time;
     * the reply wraps a single DTOFRMSalesPriceList.
     */
    @WebMethod
    GetResult<DTOFRMSalesPriceList> createSalesPriceListFromPurchaseElements(
            @WebParam(name = "request") @SuppressWarnings("rawtypes") SendListRequest request) throws NaMaServiceExcepption;

    /**
     * Takes a list of String values and replies with a ServiceResponse that carries no typed
     * payload.
     */
    @WebMethod
    ServiceResponse markOperationOrderAsTelexReleased(@WebParam(name = "request") SendListRequest<String> request)
            throws NaMaServiceExcepption;

    /**
     * Takes a single ByIdRequest rather than a payload object and replies with a list of
     * DTOFRMOODeliveryLine entries.
     */
    @WebMethod
    ListResult<DTOFRMOODeliveryLine> createDeliveryDetailsFromOrderEntries(
            @WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

    /**
     * The payload is one DTOFRMOOTransferLinesReq; the reply lists DTOFRMOOTransferLine entries.
     */
    @WebMethod
    ListResult<DTOFRMOOTransferLine> createTransferDetailsFromOrderEntries(
            @WebParam(name = "request") SendRequest<DTOFRMOOTransferLinesReq> request) throws NaMaServiceExcepption;

    @WebMethod
    ListResult<DTOFRMOOReceiptLine> createReceiptDetails(@WebParam(name = "request") SendRequest<DTOReceiptLinesReq> request)
            throws NaMaServiceExcepption;

    /**
     * Both IPS fetch operations accept a raw SendRequest, so the payload type is fixed only by
     * agreement between caller and implementation.
     */
    @WebMethod
    GetResult<DTOIPSReceptacleData> fetchReceptaclesDataFromIPS(@WebParam(name = "request") @SuppressWarnings("rawtypes") SendRequest request)
            throws NaMaServiceExcepption;

    @WebMethod
    GetResult<DTOIPSMailItemData> fetchMailItemsDataFromIPS(@WebParam(name = "request") @SuppressWarnings("rawtypes") SendRequest request)
            throws NaMaServiceExcepption;

    /**
     * Takes one EntityReferenceData, whereas the operations at 469 and 473 take lists of String
     * values.
     */
    @WebMethod
    ServiceResponse resendIPSEvents(@WebParam(name = "request") SendRequest<EntityReferenceData> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse resendFailedIPSTasksForRecords(
            @WebParam(name = "request") SendRequest<EntityReferenceData> request) throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse resendFailedIPSTasksByIds(@WebParam(name = "request") SendListRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse deleteSelectedIPSTasks(@WebParam(name = "request") SendListRequest<String> request)
            throws NaMaServiceExcepption;

    @WebMethod
    ServiceResponse copyValidFromAndValidToFromLinesToGenPurchaseElement(
            @WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

    /**
     * Also takes a raw SendRequest, so its payload type is unchecked.
     */
    @WebMethod
    ServiceResponse deleteExecutedIPSTasks(@WebParam(name = "request") SendRequest request) throws NaMaServiceExcepption;

    /**
     * Replies with DTOFRMStorageTransEntry value objects instead of entity or detail DTOs.
     */
    @WebMethod
    ListResult<DTOFRMStorageTransEntry> collectMailItemsFromLocation(@WebParam(name = "request") SendRequest request)
            throws NaMaServiceExcepption;

}
