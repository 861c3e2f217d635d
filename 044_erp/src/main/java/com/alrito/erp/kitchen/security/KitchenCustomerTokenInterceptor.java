package com.alrito.erp.kitchen.security;

import com.alrito.erp.apps.common.AbsCustomerTokenInterceptor;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.kitchen.services.KitchenNetService;

import org.springframework.stereotype.Component;

/**
 * Kitchen-Net customer token interceptor.
 *
 * <p>The anonymous endpoints are listed in {@link #ANONYMOUS_PATHS}.
 *
 * <p>For validation logic see {@link AbsCustomerTokenInterceptor}.
 */
@Component
public class KitchenCustomerTokenInterceptor extends AbsCustomerTokenInterceptor {

    /**
     * Ant-style patterns for endpoints that do NOT require a customer token.
     */
    public static final String[] ANONYMOUS_PATHS = {
            "/api/customer/version",
            "/api/customer/fetchConfiguration",
            "/api/customer/fetchGuestLoginCustomer",
            "/api/customer/fetchCustomerByMobile/**",
            "/api/customer/sendOtpToCustomer",
            "/api/customer/validateOtp",
            "/api/customer/createNewCustomer",
            "/api/customer/fetchBranchesAndSectors",
            "/api/customer/refreshCustomerToken",
            "/api/customer/revokeCustomerToken"
    };

    private final KitchenNetService kitchenNetService;

    public KitchenCustomerTokenInterceptor(KitchenNetService kitchenNetService) {
        this.kitchenNetService = kitchenNetService;
    }

    /**
     * The base interceptor validates customer tokens against this service. Every path not in
     * ANONYMOUS_PATHS needs a token that this service accepts.
     */
    @Override
    protected CustomerAppService<?> service() {
        return kitchenNetService;
    }
}
