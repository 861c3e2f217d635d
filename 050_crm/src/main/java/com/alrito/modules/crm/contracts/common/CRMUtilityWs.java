/*
 * Declares the remote operations of a Jakarta XML Web Services contract published under the port
 * type name crmutilityws. Every operation takes one wrapper argument bound to the wire name
 * request (a SendRequest carrying a typed payload, a ByIdRequest, or a bare ServiceRequest) and
 * answers with a GetResult, a ListResult or a ServiceResponse. Every operation also declares the
 * checked NaMaServiceExcepption, so callers must handle failure as an exception as well as through
 * the result. Because the interface extends NaMaUtilityWS, implementations must also provide
 * whatever that base type declares.
 */
package com.alrito.modules.crm.contracts.common;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.appointment.BookingCalendarRequest;
import com.alrito.contracts.common.dtos.appointment.CalendarEventsRequest;
import com.alrito.contracts.common.dtos.appointment.DTOBookingCalendar;
import com.alrito.contracts.common.dtos.appointment.DTOCalendarEvents;
import com.alrito.contracts.common.dtos.appointment.DTOMyAppointmentsScope;
import com.alrito.contracts.common.dtos.appointment.DTOTechnicianCrewInfo;
import com.alrito.contracts.common.dtos.appointment.ListBookableCrewsRequest;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.IntegratorRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.crm.contracts.entities.DTOMnNotice;
import com.alrito.modules.crm.contracts.entities.DTOMnOrder;
import com.alrito.modules.crm.contracts.requests.DTOEmpTicketExecutionReq;
import com.alrito.modules.crm.contracts.requests.DTOEmpTicketExecutionResp;
import com.alrito.modules.crm.contracts.requests.DTOSocialMediaRequest;
import com.alrito.modules.crm.contracts.valueobjects.DTOCRMTargetPlanRequst;
import com.alrito.modules.crm.contracts.valueobjects.DTOCRMTargetPlanResponse;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

/**
 * The name attribute, not the Java interface name, becomes the port type name, so renaming the
 * interface leaves clients unaffected but changing this string breaks them.
 */
@WebService(name = "crmutilityws")
public interface CRMUtilityWs extends NaMaUtilityWS {

	/**
	 * Returns one GetResult wrapping a single DTOCRMTargetPlanResponse rather than a ListResult.
	 * The Java parameter name requestId never reaches the wire; only the WebParam name request
	 * does.
	 */
	@WebMethod
	GetResult<DTOCRMTargetPlanResponse> retrieveTargetPlanList(@WebParam(name = "request") SendRequest<DTOCRMTargetPlanRequst> requestId)
			throws NaMaServiceExcepption;

	/**
	 * CRMDevReleasesParams and SendReleaseEmailParams are used without an import, so they belong
	 * to this same package.
	 */
	@WebMethod
	GetResult<String> describeCRMDevReleases(@WebParam(name = "request") SendRequest<CRMDevReleasesParams> paramsRequest)
			throws NaMaServiceExcepption;

	/**
	 * The payload is a single String, so several release ids travel in one text value whose format
	 * this contract does not fix.
	 */
	@WebMethod
	GetResult<String> describeCRMDevRequestsOfReleases(@WebParam(name = "request") SendRequest<String> releaseIdsString)
			throws NaMaServiceExcepption;

	/**
	 * Like the two operations above, this one answers with a plain String rather than a typed DTO.
	 */
	@WebMethod
	GetResult<String> describeSingleCRMDevRequest(@WebParam(name = "request") SendRequest<String> requestID)
			throws NaMaServiceExcepption;

	@WebMethod
	GetResult<String> sendReleaseEmailAndMarkRequestsIfNeeded(@WebParam(name = "request") SendRequest<SendReleaseEmailParams> request)
			throws NaMaServiceExcepption;

	/**
	 * This takes the same SendRequest of String shape as the two describe operations, so only the
	 * operation name tells them apart.
	 */
	@WebMethod
	GetResult<String> markCRMDevReleased(@WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

	@WebMethod
	GetResult<String> renderQuestionnaire(@WebParam(name = "request") SendRequest<String> qnIdRequest) throws NaMaServiceExcepption;

	/**
	 * The answers arrive wrapped in an IntegratorRequest, unlike renderQuestionnaire, which takes
	 * only a String.
	 */
	@WebMethod
	GetResult<String> answerQuestionnaire(@WebParam(name = "request") SendRequest<IntegratorRequest> answers) throws NaMaServiceExcepption;

	/**
	 * This and the eight operations below share an identical ByIdRequest to ServiceResponse
	 * signature, so calling the wrong sibling compiles without complaint; only the operation name
	 * separates them on the wire.
	 */
	@WebMethod
	ServiceResponse generateDocsFromSelectedLines(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateExecutionDocsForSelectedLines(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateSrvExecutionDocsForSelectedLines(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateExecutionDocsForAllLines(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateSrvExecutionDocsForAllLines(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateMnOrders(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateSrvOrders(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateMnWorkPlans(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateSrvWorkPlans(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;

	/**
	 * This and the next three operations all take the same DTOSocialMediaRequest payload.
	 */
	@WebMethod
	ServiceResponse handleLeads(@WebParam(name = "request") SendRequest<DTOSocialMediaRequest> request) throws NaMaServiceExcepption;

	/**
	 * Among the social media operations, this is the only one that returns a typed value, a
	 * Boolean inside a GetResult, instead of a ServiceResponse.
	 */
	@WebMethod
	GetResult<Boolean> isValidFacebookWebhookVerifyToken(@WebParam(name = "request") SendRequest<DTOSocialMediaRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse generateLongLiveAccessToken(@WebParam(name = "request") SendRequest<DTOSocialMediaRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	ServiceResponse syncAllLeads(@WebParam(name = "request") SendRequest<DTOSocialMediaRequest> request) throws NaMaServiceExcepption;
	
	@WebMethod
	ServiceResponse generateMnMachinesFromMnSalesOrder(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	
	@WebMethod
	ServiceResponse generateSrvServicesFromMnSrvSalesOrder(@WebParam(name = "request") ByIdRequest request) throws NaMaServiceExcepption;
	
	/**
	 * This takes a bare ServiceRequest with no id or payload, unlike the next operation, which
	 * takes a ByIdRequest.
	 */
	@WebMethod
	ListResult<DTOMnNotice> fetchAllMnNoticesForCurrentEmployeeForToDay(@WebParam(name = "request") ServiceRequest request)
			throws NaMaServiceExcepption;
	
	@WebMethod
	ListResult<DTOMnOrder> fetchOrdersRelatedToMnNotice(@WebParam(name = "request") ByIdRequest request)
			throws NaMaServiceExcepption;
	
	/**
	 * MnMobileAttendanceCheckRequest has no import, so it lives in this package; check-in and
	 * check-out below share it as their payload type.
	 */
	@WebMethod
	ServiceResponse checkInToMnNoticeFromNamaMobile(@WebParam(name = "request")SendRequest<MnMobileAttendanceCheckRequest> request)
			throws NaMaServiceExcepption;
	
	@WebMethod
	ServiceResponse checkOutFromMnNoticeFromNamaMobile(@WebParam(name = "request")SendRequest<MnMobileAttendanceCheckRequest> request)
			throws NaMaServiceExcepption;
	
	/**
	 * This is the only operation here whose typed request and typed response are both specific to
	 * it.
	 */
	@WebMethod
	GetResult<DTOEmpTicketExecutionResp> startTicketExecutionForEmp(@WebParam(name = "request")SendRequest<DTOEmpTicketExecutionReq> request)
			throws NaMaServiceExcepption;

	// ------------------------------------------------------------------
	// Technician Booking - listing/calendar endpoints
	// ------------------------------------------------------------------

	@WebMethod
	ListResult<DTOTechnicianCrewInfo> listBookableCrews(
			@WebParam(name = "request") SendRequest<ListBookableCrewsRequest> request)
			throws NaMaServiceExcepption;

	/**
	 * Like fetchAllMnNoticesForCurrentEmployeeForToDay, this takes a bare ServiceRequest with no
	 * payload.
	 */
	@WebMethod
	GetResult<DTOMyAppointmentsScope> fetchMyAppointmentsScope(
			@WebParam(name = "request") ServiceRequest request)
			throws NaMaServiceExcepption;

	/**
	 * Single-result calendar lookup driven by a BookingCalendarRequest payload.
	 */
	@WebMethod
	GetResult<DTOBookingCalendar> fetchBookingCalendar(
			@WebParam(name = "request") SendRequest<BookingCalendarRequest> request)
			throws NaMaServiceExcepption;

	/**
	 * Unlike fetchBookingCalendar, this wraps its whole answer in a GetResult of DTOCalendarEvents
	 * rather than a ListResult.
	 */
	@WebMethod
	GetResult<DTOCalendarEvents> listCalendarEvents(
			@WebParam(name = "request") SendRequest<CalendarEventsRequest> request)
			throws NaMaServiceExcepption;

}
