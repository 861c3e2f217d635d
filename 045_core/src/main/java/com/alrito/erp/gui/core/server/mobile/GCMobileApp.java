/*
 * Routes each mobile-app HTTP request to the handler group that knows its "operation" parameter.
 * The constructor registers the groups in a fixed order, and handleRequest picks the first group
 * whose canHandleRequest accepts the operation. Before dispatch, handleRequest binds the request
 * to CommonServerUtils, sets the response headers, creates login info if none exists and checks
 * the app licence. Exceptions become a mobile error response, and every request ends by
 * invalidating the session and cleaning up. Licence results live in a static cache shared by all
 * instances, and evictCachedStuff clears it.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.server.mobile.queueservice.QueueAppUtil;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GCMobileApp {

	public GCMobileApp(HttpServlet mobileServlet) {
		super();
		// Registration order matters because dispatch takes the first match, so if two groups map
		// the same operation name, the one added earlier wins.
		handlerUtils.add(new CommonMobileAppsUtil(mobileServlet));
		handlerUtils.add(new QueueAppUtil());
		handlerUtils.add(new ShoppingAppUtil());
		handlerUtils.add(new ESSAppUtil());
		handlerUtils.add(new SCMAppUtil());
		handlerUtils.add(new OrderAppUtil());
		handlerUtils.add(new StockTakingAppUtil());
		handlerUtils.add(new ReceiptVoucherAppUtil());
		handlerUtils.add(new MobDeliveryAppUtil());
		handlerUtils.add(new MaintenanceAppUtil());
		handlerUtils.add(new WMSAppUtil());
	}

	/**
	 * Field initializers run after super() and before the rest of the constructor body, so the
	 * list already exists when the add calls run.
	 */
	private final List<IServiceHandlerUtils> handlerUtils = new ArrayList<>();

	public void handleRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		CommonServerUtils.setCurrentHTTPRequest(req);
		ServletsUtils.allowCrossOriginRequests(resp);
		resp.addHeader("Content-Type", "text/html; charset=utf-8");
		// Login info is set up lazily on the first request that finds no initializer, and later
		// requests reuse it.
		if (ServiceRequest.getLoginInfoInitializer() == null) {
			CommonServerUtils.initilaizeInfoLogin();
		}
		CommonMobileAppsUtil.createRequest(req, resp, new ServiceRequest());
		try {
			// The licence check runs before dispatch, so for an unlicensed app no handler runs and
			// the client gets the error response from the catch block.
			validateAppLicence(req);
			String operation = req.getParameter("operation");
			IServiceHandlerUtils handler = handlerUtils.stream().filter(u -> u.canHandleRequest(operation)).findFirst()
					.orElse(null);
			// An operation no group accepts is only logged, and no response body is written.
			if (handler == null)
				NaMaLogger.error("can not find handler for operation {0}", operation);
			else
				handler.handle(req, resp, "operation");
		} catch (Exception e) {
			// describeError splits the exception into two strings, which are passed on as the two
			// message parts of the mobile error response.
			Pair<String, String> errorPair = ServletsUtils.describeError(e);
			ServletsUtils.sendErrorForMobileApp(req, resp, e, errorPair.getX(), errorPair.getY());
		} finally {
			// The session is thrown away after every call, so no session state carries over
			// between mobile requests.
			req.getSession().invalidate();
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * Maps a licence key to its outcome, with a negative outcome stored as well. A denied app
	 * stays denied until evictCachedStuff clears the cache.
	 */
	private static final ConcurrentHashMap<String, Boolean> licenceCache = new ConcurrentHashMap<>();

	public static void evictCachedStuff() {
		licenceCache.clear();
	}

	/**
	 * Pairs each lower-case app code sent as "appN" with its licence key. For example, "ESS" is
	 * lowered to "ess", which gives "basic-mobile-ess".
	 */
	private static final Map<String, String> map = CollectionsUtility.map("ess", "basic-mobile-ess",
			"ordr", "basic-mobile-orders",
			"rcpt", "accounting-electronic-receipt",
			"scm", "basic-mobile-scm-enquiry",
			"shpg", "basic-mobile-shopping",
			"skng", "basic-mobile-stocktaking",
			"queue", "srvcenter-service-queues",
			"mbdlv", "srvcenter-mobile-delivery",
			"mball", "basic-nama-mobile",
			"wms", "supplychain-mobile-wms"
	);

	/**
	 * An absent appN, or a code with no entry in the map, skips the check entirely, so only the
	 * listed apps are ever gated.
	 */
	private void validateAppLicence(HttpServletRequest req) {
		String appName = req.getParameter("appN");
		if (ObjectChecker.isEmptyOrNull(appName))
			return;
		String key = map.get(appName.toLowerCase());
		if (ObjectChecker.isEmptyOrNull(key))
			return;
		// computeIfAbsent makes the remote call only when the key is not yet cached, and it stores
		// the true-or-false result of the returned data for later requests.
		Boolean loaded = licenceCache.computeIfAbsent(key, k -> {
			return ObjectChecker.isTrue(
					ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class).ml(new SendRequest<String>(key)).getData());
		});
		if (ObjectChecker.isFalse(loaded)) {
			throw new NaMaServiceExcepption(
					ResultDTO.fail("Your server does not have licence for using this app, please call the support team"));
		}
	}
}
