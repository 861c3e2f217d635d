/*
 * Serves one of two HTML pages from the classpath for a GET, after setting the request context and
 * logging in from cookies where GCTestServlet allows it.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.utils.LoginUtils;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class GCTestHTMLUtil {

	public void doGet0(HttpServletRequest req, HttpServletResponse resp, ServiceRequest currentRequest)
			throws ServletException, IOException {
		try {
			CommonServerUtils.setCurrentData(req, resp, currentRequest);
			GCTestServlet.loginCookiesIfNeededAndPossible(req);
			// Outside debug mode, when LoginUtils.errorIfNotAdmin returns true, regenui.html is
			// served. Otherwise test.html is served.
			if (!LoggingConfigurator.isInDebugMode() && LoginUtils.errorIfNotAdmin(System.out::println)) {
				writeHTMLResource(resp, "regenui.html");
			} else {
				writeHTMLResource(resp, "test.html");
			}
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * Sets an HTML UTF-8 response and copies the named classpath resource to it, closing the
	 * stream afterwards.
	 */
	public static void writeHTMLResource(HttpServletResponse resp, String resourceName) throws IOException {
		try (InputStream resourceAsStream = GCTestHTMLUtil.class.getClassLoader().getResourceAsStream(resourceName)) {
			ServletsUtils.setEncodingToHTMLUTF8(resp);
			IOUtils.copy(resourceAsStream, resp.getOutputStream());
		}
	}

}
