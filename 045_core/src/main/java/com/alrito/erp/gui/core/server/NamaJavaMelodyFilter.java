/*
 * A JavaMelody monitoring filter that admits a request only when the base filter allows it and the
 * request carries a login id.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import net.bull.javamelody.MonitoringFilter;

public class NamaJavaMelodyFilter extends MonitoringFilter {
	@Override
	protected boolean isAllowed(HttpServletRequest httpRequest, HttpServletResponse httpResponse) throws IOException {
		try {
			if (!super.isAllowed(httpRequest, httpResponse)) {
				return false;
			}
			// Stores this request as the current data before the login check below reads it
			// through a new ServiceRequest.
			CommonServerUtils.setCurrentData(httpRequest, httpResponse, null);
			if (!ObjectChecker.isEmptyOrNull(new ServiceRequest().getLoginId())) {
				return true;
			}
			httpResponse.getWriter().println("Your are not logged in");
			return false;
		} finally {
			// Runs on every exit, including the early returns, so no request data stays on the
			// thread.
			CommonServerUtils.cleanup();
		}
	}
}
