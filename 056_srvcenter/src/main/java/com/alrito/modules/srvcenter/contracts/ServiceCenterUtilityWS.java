/*
 * Declares the servicecenterutilityws web service contract, extending NaMaUtilityWS, with
 * operations on job documents, job-order closing and invoicing, day tickets, delivery lines,
 * courier checks and rental asset times. Each operation takes one argument and declares
 * NaMaServiceExcepption; results come back as a GetResult for one value, a ListResult for many, a
 * MapResult for key-value pairs or a plain ServiceResponse. No @WebMethod here sets operationName,
 * so each Java method name is the published operation name and renaming a method changes what
 * clients call. The interface fixes only signatures, not any order of calls.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryTimeCheckLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCKiloMetrageLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemFilterLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.contracts.valueobjects.ArrangeOrderRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.CourierMoveRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.CourierTimeChecksRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOCollectTasksAndMaterialsReq;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOCreateSubItemRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTODayTicketEntry;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOQueueTicketingSystemRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetTimes;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTORentalAssetTimesRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvCJobDocumentCopierRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvCJobDocumentCopierResult;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvcJobOrderCloseRequest;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSrvcJobOrderCloseResponse;
import com.alrito.modules.srvcenter.contracts.valueobjects.DeliveryOrdersFilterRequest;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.Date;

@WebService(name = "servicecenterutilityws")
public interface ServiceCenterUtilityWS extends NaMaUtilityWS {

	/**
	 * Request and result are a dedicated DTO pair, so changing either DTO changes this operation's
	 * message shape too.
	 */
	@WebMethod
	public GetResult<DTOSrvCJobDocumentCopierResult> copyAbstractSrvCAbsJobDoc(
			@WebParam(name = "request") SendRequest<DTOSrvCJobDocumentCopierRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOSubItemFilterLine> findSubItemFilters(@WebParam(name = "request") SendRequest<EntityReferenceData> request)
			throws NaMaServiceExcepption;

	/**
	 * Like the copier above, it pairs its own request and response DTOs and returns the single
	 * response in a GetResult.
	 */
	@WebMethod
	public GetResult<DTOSrvcJobOrderCloseResponse> closeOrderOperationsAndMaterials(
			@WebParam(name = "request") SendRequest<DTOSrvcJobOrderCloseRequest> request) throws NaMaServiceExcepption;

	/**
	 * The payload is a bare String and the result a plain ServiceResponse; the insurance and
	 * warranty invoice operations below share this exact shape.
	 */
	@WebMethod
	public ServiceResponse createSrvOrderCustomerInvoice(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	/**
	 * Has the same parameter and result types as fetchDeliveredDocMobDeliveryDocLine, so only the
	 * operation name tells the two lookups apart.
	 */
	@WebMethod
	public GetResult<DTOMobDeliveryDocLine> fetchInvoiceMobDeliveryDocLine(
			@WebParam(name = "request") SendRequest<EntityReferenceData> request) throws NaMaServiceExcepption;

	/**
	 * Used to returned a DTO of an MobDeliveryDocLine whose delivered doc' reference is
	 * passed in the request.
	 */
	@WebMethod
	public GetResult<DTOMobDeliveryDocLine> fetchDeliveredDocMobDeliveryDocLine(
			@WebParam(name = "request") SendRequest<EntityReferenceData> request) throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse createSrvOrderInsuranceInvoice(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse createSrvOrderWarranteeInvoice(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse createJobOrderCloseDoc(@WebParam(name = "request") SendRequest<String>  request)
			throws NaMaServiceExcepption;

	/**
	 * The method name is the published operation name, so it must stay exactly as written to keep
	 * the contract unchanged.
	 */
	@WebMethod
	public ServiceResponse deleteCloseOder(@WebParam(name = "request") SendRequest<String>  request)
			throws NaMaServiceExcepption;
	/**
	 * Takes a whole DTOSrvCKiloMetrageLine and returns only EntityReferenceData items, the same
	 * result type as collectTasksAndMaterialsBasedOnOdometer.
	 */
	@WebMethod
	public ListResult<EntityReferenceData> fetchTasksFromSrvcProductLastService(
			@WebParam(name = "request") SendRequest<DTOSrvCKiloMetrageLine> request)
			throws NaMaServiceExcepption;

	/**
	 * The input is a DTOCreateSubItemRequest but the result is a list of DTOSIReceiptLine, not a
	 * single sub-item.
	 */
	@WebMethod
	public ListResult<DTOSIReceiptLine> createSubItemFromLineInfo(@WebParam(name = "request") SendRequest<DTOCreateSubItemRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<DTODayTicketEntry> findDayTicket(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse updateDayTicket(@WebParam(name = "request") SendRequest<DTODayTicketEntry> request)
			throws NaMaServiceExcepption;

	/**
	 * The only operation taking a SendListRequest, so its payload is a list of Strings rather than
	 * one value.
	 */
	@WebMethod
	public ServiceResponse deleteSelectedDayTickets(@WebParam(name = "request") SendListRequest<String> request)
			throws NaMaServiceExcepption;

	/**
	 * Returns only a String in a GetResult, whereas createDayTicketRequest returns a MapResult
	 * keyed by String.
	 */
	@WebMethod
	public GetResult<String> createDayTicket(@WebParam(name = "request") SendRequest<DTODayTicketEntry> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse deleteAssignedDayTickets(@WebParam(name = "request") SendRequest<Date> ticketDate)
			throws NaMaServiceExcepption;

	/**
	 * Both takes and returns a DTODayTicketEntry, so the caller passes a ticket entry and receives
	 * one back.
	 */
	@WebMethod
	public GetResult<DTODayTicketEntry> nextDayTicket(@WebParam(name = "request") SendRequest<DTODayTicketEntry> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse closeTicket(@WebParam(name = "request") SendRequest<DTODayTicketEntry> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTODayTicketEntry> currentAssignedDayTickets(
			@WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

	/**
	 * Takes a ListPageMatchingRequest directly instead of a SendRequest; the filtered and WithIds
	 * variants wrap their own request types.
	 */
	@WebMethod
	public ListResult<DTOMobDeliveryDocLine> listUndeliveredDriverOrders(
			@WebParam(name = "request") ListPageMatchingRequest request) throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOMobDeliveryDocLine> listUndeliveredDriverOrdersFiltered(
			@WebParam(name="request") SendRequest<DeliveryOrdersFilterRequest> request) throws NaMaServiceExcepption;

	/**
	 * Shares DeliveryOrdersFilterRequest with the filtered listing above but returns
	 * EntityReferenceData items instead of delivery lines.
	 */
	@WebMethod
	public ListResult<EntityReferenceData> listDriverOrdersFilterValues(
			@WebParam(name="request") SendRequest<DeliveryOrdersFilterRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse submitCheckInOut(@WebParam(name="request") SendRequest<DTOMobDeliveryTimeCheckLine> request) throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOMobDeliveryTimeCheckLine> listCourierTimeChecks(@WebParam(name="request") SendRequest<CourierTimeChecksRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse submitCourierMove(@WebParam(name="request") SendRequest<CourierMoveRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse updateMobDeliveryLine(@WebParam(name="request") SendRequest<DTOMobDeliveryDocLine> request) throws NaMaServiceExcepption;

	/**
	 * The only operation taking a ByIdRequest.
	 */
	@WebMethod
	public ServiceResponse copyCustomerLocationsFromSelectedLines(@WebParam(name="request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<DTORentalAssetTimes> fetchRentalAssetTimes(
			@WebParam(name="request") SendRequest<DTORentalAssetTimesRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOMobDeliveryDocLine> listUndeliveredDriverOrdersWithIds(
			@WebParam(name = "request") SendRequest<ArrangeOrderRequest> request) throws NaMaServiceExcepption;

	/**
	 * Uses SendRequest with no type argument, so the signature fixes no payload type; leaving out
	 * public changes nothing, as interface methods are public.
	 */
	@WebMethod
	ListResult<String> listUnavailableTechnicianIds(@WebParam(name = "request") SendRequest request)
			throws NaMaServiceExcepption;

	@WebMethod
	public MapResult<String, String> listOpenedBranchTickets(
			@WebParam(name = "request") SendRequest<DTOSrvCJobOrder> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<Boolean> isTicketClosed(SendRequest<String> email) throws NaMaServiceExcepption;

	@WebMethod
	public MapResult<String, Object> createDayTicketRequest(SendRequest<DTOQueueTicketingSystemRequest> ticketCreateRequest)
			throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<EntityReferenceData> collectTasksAndMaterialsBasedOnOdometer(SendRequest<DTOCollectTasksAndMaterialsReq> request)
			throws NaMaServiceExcepption;
}
