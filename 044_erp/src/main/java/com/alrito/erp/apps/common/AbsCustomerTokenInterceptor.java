package com.alrito.erp.apps.common;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.crm.contracts.common.KitNetCustomerLoginResult;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.web.cors.CorsUtils;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Shared guard for customer apps: requires a {@code Customer-Token} header, which is validated
 * through the app's {@link CustomerAppService}; a missing token or a non-valid response is treated
 * as unauthorized. On success the resolved customer id is exposed as a request attribute so it can
 * be read via {@link #authenticatedCustomerId}.
 */
public abstract class AbsCustomerTokenInterceptor implements HandlerInterceptor {

    public static final String CUSTOMER_TOKEN_HEADER = "Customer-Token";
    public static final String CURRENT_CUSTOMER_ID = "appCurrentCustomerId";

    protected abstract CustomerAppService<?> service();

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (CorsUtils.isPreFlightRequest(request)) {
            return true;
        }
        String rawToken = request.getHeader(CUSTOMER_TOKEN_HEADER);
        if (ObjectChecker.isEmptyOrNull(rawToken)) {
            throw new AppUnauthorizedException("Customer token is required", "رمز دخول العميل مطلوب");
        }
        KitNetCustomerLoginResult validation = service().validateCustomerToken(rawToken);
        if (validation == null || ObjectChecker.isFalseOrNull(validation.getValid())) {
            throw new AppUnauthorizedException("Customer token is not valid", "رمز دخول العميل غير صالح");
        }
        request.setAttribute(CURRENT_CUSTOMER_ID, validation.getCustomerId());
        return true;
    }

    /** The customer id attached during {@link #preHandle}, or null if absent. */
    public static String authenticatedCustomerId(HttpServletRequest request) {
        return (String) request.getAttribute(CURRENT_CUSTOMER_ID);
    }

    /** The raw {@code Customer-Token} header value of the request. */
    public static String presentedToken(HttpServletRequest request) {
        return request.getHeader(CUSTOMER_TOKEN_HEADER);
    }
}
