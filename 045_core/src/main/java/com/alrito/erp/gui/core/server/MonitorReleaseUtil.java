package com.alrito.erp.gui.core.server;

import java.io.IOException;

import com.alrito.erp.gui.core.utils.NamaJSON;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

/**
 * Answers the test page's ?monitorrelease with the server's release status as JSON.
 */
public class MonitorReleaseUtil {

	public static void handleRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		NamaJSON.write(resp, ServerReleaseStatus.read().describe());
	}
}
