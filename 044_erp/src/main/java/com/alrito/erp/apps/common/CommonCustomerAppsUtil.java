/*
 * Turns customer-app operations into calls on ERP web services through a given ErpConnection. Each
 * helper builds the service request and passes it through the connection's auth before sending. It
 * gets the web-service client from that same connection. For OTP validation and the token calls,
 * it unwraps the response's data as a KitNetCustomerLoginResult. The class holds no state, so its
 * helpers can be called in any order.
 */
package com.alrito.erp.apps.common;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CustomerTokenRequest;
import com.alrito.modules.commonbasic.contracts.CustomerWS;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.crm.contracts.common.CustomerAppLoginOtpRequest;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;
import com.alrito.modules.crm.contracts.common.KitchenNetUtilityWs;

/**
 * Shared ERP utility / entity web-service operations used by the customer apps. Every call stamps
 * the connection's API key on the request.
 */
public class CommonCustomerAppsUtil {

    /**
     * Filters customers on contactInfo.mobile equal to the given number and returns the first
     * distinct match in list order, or null when nothing matches; when several customers share a
     * number, only the first is returned.
     */
    public static DTOCustomer findCustomerByMobile(ErpConnection erp, String mobile) {
        CustomerWS ws = erp.entityWs("Customer");
        DTOCriteria criteria = DTOCriteriaBuilder.create().field("contactInfo.mobile").equal(mobile).build();
        var list = ws.listPageMatching(erp.auth(new ListPageMatchingRequest().criteria(criteria))).getList();
        return (DTOCustomer) list.stream().distinct().findFirst().orElse(null);
    }

    /**
     * Wraps the customer and the configuration type in one OTP request; the service's response is
     * discarded.
     */
    public static void sendCustomerLoginOtp(ErpConnection erp, DTOCustomer customer, String configurationType) {
        utilityWs(erp).sendCustomerLoginOtp(
                erp.auth(new SendRequest(new CustomerAppLoginOtpRequest(customer, configurationType))));
    }

    /**
     * The response data is cast without a check, so null data comes back as null and data of any
     * other type fails with ClassCastException.
     */
    public static KitNetCustomerLoginResult validateCustomerLoginOtp(ErpConnection erp, KitNetValidateOtpRequest request) {
        return (KitNetCustomerLoginResult) utilityWs(erp).validateCustomerLoginOtp(erp.auth(new SendRequest(request)))
                .getData();
    }

    /**
     * Same unchecked cast as OTP validation; a null result is what AbsCustomerTokenInterceptor
     * treats as an invalid token.
     */
    public static KitNetCustomerLoginResult validateCustomerToken(ErpConnection erp, String rawToken) {
        return (KitNetCustomerLoginResult) utilityWs(erp).validateCustomerToken(erp.auth(new SendRequest(rawToken)))
                .getData();
    }

    /** Renews a customer token and returns the refreshed result. */
    public static KitNetCustomerLoginResult refreshCustomerToken(ErpConnection erp, String rawToken) {
        return (KitNetCustomerLoginResult) utilityWs(erp).refreshCustomerToken(erp.auth(new SendRequest(rawToken)))
                .getData();
    }

    /** Invalidates a customer token on ERP. */
    public static void revokeCustomerToken(ErpConnection erp, String rawToken) {
        utilityWs(erp).revokeCustomerToken(erp.auth(new SendRequest(rawToken)));
    }

    /**
     * Only customerToken, customerId and remove are copied into the ERP request; the body's
     * userToken is not sent. The request is authenticated before its data is set, and this call
     * goes to BasicUtilityWS rather than the kitchen utility service.
     */
    public static void updateCustomerDeviceTokens(ErpConnection erp, DeviceTokenRequest request) {
        SendRequest<CustomerTokenRequest> sendRequest = erp.auth(new SendRequest<>());
        sendRequest.setData(new CustomerTokenRequest(request.getCustomerToken(),
                request.getCustomerId(), request.getRemove()));
        erp.utilityWs(BasicUtilityWS.class).updateCustomerFCMDeviceTokens(sendRequest);
    }

    /**
     * Single place where the other helpers look up the kitchen utility-service client on the
     * connection.
     */
    private static KitchenNetUtilityWs utilityWs(ErpConnection erp) {
        return erp.utilityWs(KitchenNetUtilityWs.class);
    }
}
