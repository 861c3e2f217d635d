package com.alrito.erp.apps.common;

import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;

/**
 * The contract a customer app's service exposes to {@link AbsCustomerController}. Only the
 * customer DTO differs by app, so it is taken as the type parameter {@code <C>}.
 */
public interface CustomerAppService<C> {

    C fetchCustomerByMobile(String mobileNo);

    void sendOtpToCustomer(C customer);

    KitNetCustomerLoginResult validateOtp(KitNetValidateOtpRequest otpRequest);

    /** Checks a customer token and returns the login result. */
    KitNetCustomerLoginResult validateCustomerToken(String rawToken);

    /** Renews a customer token; the returned result carries the new token. */
    KitNetCustomerLoginResult refreshCustomerToken(String rawToken);

    /** Invalidates a customer token. */
    void revokeCustomerToken(String rawToken);

    void updateDeviceTokens(DeviceTokenRequest request);
}
