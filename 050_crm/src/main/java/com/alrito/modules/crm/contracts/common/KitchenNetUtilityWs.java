/*
 * Declares the kitchennetutilityws JAX-WS service contract on top of NaMaUtilityWS. Every
 * operation takes one parameter published as request, either a bare ServiceRequest or a
 * SendRequest wrapping a typed payload. Each answers with a GetResult, a ListResult or a plain
 * ServiceResponse, and declares NaMaServiceExcepption for failures. The operations cover customer
 * login by OTP and by token, customer records, configuration lookups, wish lists, notifications,
 * sales order OTP, verification and status, and a set of dashboards that all share one request
 * type and one result type.
 */
package com.alrito.modules.crm.contracts.common;

import com.alrito.common.ServiceResponse;
import com.alrito.common.SimpleKitchenSecurityConfig;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.base.NaMaUtilityWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetChatConfigLine;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestion;
import com.alrito.modules.crm.contracts.entities.DTOCRMQuestionair;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetConfiguration;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

@WebService(name = "kitchennetutilityws")
public interface KitchenNetUtilityWs extends NaMaUtilityWS {

	/**
	 * Takes a KitNetValidateOtpRequest and returns KitNetCustomerLoginResult.
	 * validateCustomerToken, refreshCustomerToken and issueGuestCustomerToken return the same
	 * type, so a client handles one login result shape for all four.
	 */
	@WebMethod
	public GetResult<KitNetCustomerLoginResult> validateCustomerLoginOtp(
			@WebParam(name = "request") SendRequest<KitNetValidateOtpRequest> request) throws NaMaServiceExcepption;

	/**
	 * Returns only a ServiceResponse, so no login data comes back from this step. Its payload is
	 * CustomerAppLoginOtpRequest, not the KitNet type used for validation.
	 */
	@WebMethod
	public ServiceResponse sendCustomerLoginOtp(
			@WebParam(name = "request") SendRequest<CustomerAppLoginOtpRequest> request) throws NaMaServiceExcepption;

	/**
	 * The payload is a bare String. The same SendRequest<String> shape is reused by refresh and
	 * revoke below.
	 */
	@WebMethod
	public GetResult<KitNetCustomerLoginResult> validateCustomerToken(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitNetCustomerLoginResult> refreshCustomerToken(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	/**
	 * Unlike validate and refresh, this operation returns no login result, only a ServiceResponse.
	 */
	@WebMethod
	public ServiceResponse revokeCustomerToken(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	/**
	 * Takes a plain ServiceRequest with no payload, so nothing customer-specific is passed in
	 * beyond what the base request carries.
	 */
	@WebMethod
	public GetResult<KitNetCustomerLoginResult> issueGuestCustomerToken(@WebParam(name = "request") ServiceRequest request)
			throws NaMaServiceExcepption;

	/**
	 * Takes and returns DTOCustomer, so the caller gets a customer object back from the service
	 * rather than reusing the one it sent.
	 */
	@WebMethod
	public GetResult<DTOCustomer> createNewCustomer(
			@WebParam(name = "request") SendRequest<DTOCustomer> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<DTOCustomer> updateCustomerEmail(
			@WebParam(name = "request") SendRequest<KitNetUpdateCustomerEmailRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<DTOKitchenNetConfiguration> fetchKitchenNetConfiguration(@WebParam(name = "request") ServiceRequest request)
			throws NaMaServiceExcepption;

	/**
	 * Takes a String payload, unlike fetchKitchenNetConfiguration, which takes a payload-free
	 * ServiceRequest.
	 */
	@WebMethod
	public ListResult<DTOKitchenNetChatConfigLine> fetchKitchenNetChatConfigLines(
			@WebParam(name = "request") SendRequest<String> request) throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOCRMQuestion> fetchKitchenDesignTemplateQuestions(@WebParam(name = "request") ServiceRequest request)
			throws NaMaServiceExcepption;

	/**
	 * Add and remove share KitNetWishListRequest, so one payload shape serves both directions.
	 */
	@WebMethod
	public ServiceResponse addItemToWishList(@WebParam(name = "request") SendRequest<KitNetWishListRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse removeFromWishList(@WebParam(name = "request") SendRequest<KitNetWishListRequest> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<KitNetBranchAndSector> fetchKitchenNetBranchesAndSectors(
			@WebParam(name = "request") ServiceRequest request) throws NaMaServiceExcepption;

	@WebMethod
	public ListResult<DTOUserNotification> fetchCustomerNotifications(
			@WebParam(name = "request") SendRequest<KitchenNotificationsRequest> request) throws NaMaServiceExcepption;

	/**
	 * Returns the count wrapped as GetResult<Long> rather than as a ListResult.
	 */
	@WebMethod
	public GetResult<Long> countUnreadCustomerNotifications(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse markCustomerAsDeleted(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	/**
	 * The Java parameter is named sendRequest, but the published name stays request, as in every
	 * other operation. Renaming the Java parameter leaves the wire contract alone; changing the
	 * WebParam name does not.
	 */
	@WebMethod
	public ServiceResponse sendSalesOrderOtp(@WebParam(name = "request") SendRequest<KitNetSalesOrderOtpRequest> sendRequest)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse verifySalesOrderByCustomer(@WebParam(name = "request") SendRequest<String> request)
			throws NaMaServiceExcepption;

	@WebMethod
	public ServiceResponse updateSalesOrderStatus(
			@WebParam(name = "request") SendRequest<KitNetUpdateSalesOrderStatusRequest> request) throws NaMaServiceExcepption;

	/**
	 * Returns SimpleKitchenSecurityConfig from a payload-free ServiceRequest, so any user
	 * selection can come only from the base request.
	 */
	@WebMethod
	public GetResult<SimpleKitchenSecurityConfig> fetchCurrentUserKitchenNetConfig(
			@WebParam(name = "request") ServiceRequest request) throws NaMaServiceExcepption;

	@WebMethod
	/** Lists the sales man's questionnaires ({@link DTOCRMQuestionair}); raw, so callers take them as their element type. */
	public ListResult listSalesManQuestionairs(
			@WebParam(name = "request") SendRequest<KitNetSalesManQuestionairsRequest> request)
			throws NaMaServiceExcepption;

	/**
	 * First of eleven dashboard operations. Each takes SendRequest<KitchenDashboardRequest> and
	 * returns GetResult<KitchenDashboard>, so a change to either type affects all eleven at once.
	 */
	@WebMethod
	public GetResult<KitchenDashboard> fetchSalesOrderDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchMaintenanceDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchMeasurementsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchElectronicReceiptsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchRVRequestsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchReceiptVouchersDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchReviewsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchPotentialCustomersDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchDayVisitsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	@WebMethod
	public GetResult<KitchenDashboard> fetchRecommendedCustomersDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;

	/**
	 * Closes the dashboard group, using the same request and result types as the ten operations
	 * before it.
	 */
	@WebMethod
	public GetResult<KitchenDashboard> fetchKitchenDesignsDashboard(
			@WebParam(name = "request") SendRequest<KitchenDashboardRequest> request) throws NaMaServiceExcepption;
}
