/*
 * Supplies the shared customer token interceptor base class with PharmaService as its
 * CustomerAppService. It also declares the pharma customer API path pattern and a list of
 * endpoints, such as OTP, lookup and token refresh paths, that are grouped as anonymous.
 */
package com.alrito.erp.unitedpharma.security;

import com.alrito.erp.apps.common.AbsCustomerTokenInterceptor;
import com.alrito.erp.apps.common.CustomerAppService;
import com.alrito.erp.unitedpharma.services.PharmaService;

import org.springframework.stereotype.Component;

@Component
public class PharmaCustomerTokenInterceptor extends AbsCustomerTokenInterceptor {

	public static final String PROTECTED_PATHS = "/api/pharma/customer/**";
	public static final String[] ANONYMOUS_PATHS = new String[] { //
			"/api/pharma/customer/version", //
			"/api/pharma/customer/fetchCustomerByMobile/**", //
			"/api/pharma/customer/sendOtpToCustomer", //
			"/api/pharma/customer/validateOtp", //
			"/api/pharma/customer/refreshCustomerToken", //
			"/api/pharma/customer/revokeCustomerToken",//
	};

	private final PharmaService service;

	public PharmaCustomerTokenInterceptor(PharmaService service) {
		this.service = service;
	}

	/**
	 * Returns the injected PharmaService, so the base class handles customer tokens through the
	 * pharma ERP connection.
	 */
	@Override
	protected CustomerAppService<?> service() {
		return service;
	}
}
