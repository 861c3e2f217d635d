/*
 * Takes events over HTTP, with GET handled exactly like POST, and fires them again on the local
 * event bus from one background thread. A true "heartbeat" parameter only returns "alive". An
 * event already marked as reposted is rejected with status 400, and an accepted event is marked
 * before it is fired.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBusServlet extends HttpServlet {
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		doPost(req, resp);
	}
	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		if (ObjectChecker.isTrue(req.getParameter("heartbeat"))) {
			resp.getWriter().print("alive");
			return;
		}
		
		var event = NamaJSON.instance().readValue(req.getInputStream(), NaMaEvent2.class);
		if (ObjectChecker.isEmptyOrNull(event)) {
			ServletsUtils.errorAndExit(resp, req, null, "Invalid request, the event data is null", HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		var repostedEvent = ObjectChecker.isTrue(event.getProperty("repostedEvent"));
		if (repostedEvent) {
			ServletsUtils.errorAndExit(resp, req, null, "Invalid request, the event is reposted!", HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		
		// Marks the event so it is rejected if it gets posted to this servlet again
		event.getProperties().put("repostedEvent", "true");
		// Returns before the event is fired. The single thread fires events one at a time, in the
		// order they were submitted.
		executorService.submit(() -> NaMaEventBus.instance().fireEvent(event));
	}
	
	/**
	 * Static, so every instance of this servlet shares the one named worker thread.
	 */
	private static final ExecutorService executorService = Executors
		.newSingleThreadExecutor(r -> new Thread(r, "event-bus-servlet-events-re-poster"));
}
