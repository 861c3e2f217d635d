package com.alrito.erp.apps.common;

import com.alrito.common.constants.ApplicationVersion;
import com.alrito.common.constants.NamaAppVersionDTO;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;
import com.alrito.modules.crm.contracts.common.KitNetValidateOtpRequest;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Shared customer-facing controller. Carries the {@link #appVersion()} version endpoint and the
 * OTP login / customer-token / device-token flow. Only the customer DTO differs by app, so it is
 * taken as the class type parameter {@code <C>} and the {@link CustomerAppService} is supplied via
 * {@link #service()}. A concrete app supplies its {@code @RestController} + {@code @RequestMapping}.
 */
public abstract class AbsCustomerController<C> {

    @Autowired
    private HttpServletRequest httpRequest;

    protected abstract CustomerAppService<C> service();

    @GetMapping("/version")
    public NamaAppVersionDTO appVersion() {
        return ApplicationVersion.toAppVersionDTO();
    }

    @PostMapping("/fetchCustomerByMobile/{mobile}")
    public C fetchCustomerByMobile(@PathVariable("mobile") String mobile) {
        return service().fetchCustomerByMobile(mobile);
    }

    @PostMapping("/sendOtpToCustomer")
    public void sendOtpToCustomer(@RequestBody C customer) {
        service().sendOtpToCustomer(customer);
    }

    /** Validates the OTP and returns the customer login result. */
    @PostMapping("/validateOtp")
    public KitNetCustomerLoginResult validateOtp(@RequestBody KitNetValidateOtpRequest request) {
        return service().validateOtp(request);
    }

    /**
     * Renews the caller's customer token. The presented token is read from the
     * {@code Customer-Token} header.
     */
    @PostMapping("/refreshCustomerToken")
    public KitNetCustomerLoginResult refreshCustomerToken() {
        return service().refreshCustomerToken(AbsCustomerTokenInterceptor.presentedToken(httpRequest));
    }

    /** Invalidates the caller's customer token (logout). */
    @PostMapping("/revokeCustomerToken")
    public void revokeCustomerToken() {
        service().revokeCustomerToken(AbsCustomerTokenInterceptor.presentedToken(httpRequest));
    }

    @PostMapping("/updateDeviceTokens")
    public void updateDeviceTokens(@RequestBody DeviceTokenRequest request) {
        service().updateDeviceTokens(request);
    }
}
