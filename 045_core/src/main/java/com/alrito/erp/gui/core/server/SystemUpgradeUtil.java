/*
 * Runs an upgrade request in up to three stages. First it asks the license server whether the
 * customer is still supported. If not, it serves an expiry page naming the customer and the
 * support end date, then stops. Without a confirm parameter, it fetches the newest release name
 * for this sub-release and shows it beside the current one, either as JSON or as an HTML page
 * whose button links back with confirm=true and any force options. When confirm is present, it
 * records the action and hands the request to UpgradeInvoker.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.erp.gui.core.utils.NamaJSON;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class SystemUpgradeUtil {

	/**
	 * Both remote lookups happen before any request parameter is read, so every stage, including
	 * the confirmed upgrade, needs the server to answer; an IOException from opening the URL
	 * propagates to the caller.
	 */
	public static void upgrade(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// The "\\A" delimiter matches only the start of input, so next() returns the whole
		// response body as one token. An empty body makes next() throw NoSuchElementException.
		String supported = new Scanner(new URL(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/cmods?issupported=" + GeneralSettings.getCustomerName()).openStream(), StandardCharsets.UTF_8).useDelimiter("\\A").next();
		// Returning from this branch means an unsupported customer never reaches the confirmation
		// page or the upgrade, even when the request already carries confirm=true.
		if (ObjectChecker.isFalse_OrNull(supported)) {
			// The expiry date is fetched only in this branch and is inserted into the page as
			// returned, with no parsing or formatting.
			String supportEndDate = new Scanner(new URL(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/cmods?fetchexpirydate=" + GeneralSettings.getCustomerName()).openStream(), StandardCharsets.UTF_8).useDelimiter("\\A").next();
			ServletsUtils.setEncodingToHTMLUTF8(resp);
			resp.getWriter().println("""
				<!doctype html>
				<html>
				<head>
				<meta charset="UTF-8">
				<meta name="viewport" content="initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width">
				<link rel="shortcut icon" href="assets/alrito/img/alrito.png"/>
				<title>Support Contract Expired</title>
				<style>
				body { font-family: Arial, sans-serif; margin: 0; padding: 20px; background-color: #f5f5f5; }
				.container { max-width: 600px; margin: 50px auto; background: white; padding: 30px; border-radius: 8px; box-shadow: 0 2px 10px rgba(0,0,0,0.1); text-align: center; }
				h1 { color: #dc3545; margin-bottom: 20px; }
				.error-icon { font-size: 48px; color: #dc3545; margin-bottom: 20px; }
				.error-message { background-color: #f8d7da; color: #721c24; padding: 20px; border-radius: 6px; margin-bottom: 25px; border-left: 4px solid #dc3545; }
				.customer-info { background-color: #f8f9fa; padding: 15px; border-radius: 6px; margin-bottom: 25px; }
				.label { font-weight: bold; color: #555; }
				.value { color: #333; }
				.contact-info { color: #666; font-size: 14px; line-height: 1.5; }
				.contact-btn { background-color: #007bff; color: white; padding: 10px 20px; border-radius: 6px; text-decoration: none; display: inline-block; margin-top: 15px; }
				.contact-btn:hover { background-color: #0056b3; }
				</style>
				</head>
				<body>
				<div class="container">
				<div class="error-icon">⚠️</div>
				<h1>Support Contract Expired</h1>
				<div class="error-message">
				Your system upgrade cannot proceed because your support contract has expired.
				</div>
				<div class="customer-info">
				<div><span class="label">Customer:</span> <span class="value">%s</span></div>
				<div><span class="label">Support Expired:</span> <span class="value">%s</span></div>
				</div>
				<div class="contact-info">
				<p>To continue receiving updates and support, please contact support to renew your support contract.</p>
				</div>
				</div>
				</body>
				</html>
				""".formatted(GeneralSettings.getCustomerName(), supportEndDate));
			// The return keeps the confirmation page or upgrade output from being written after
			// the expiry page.
			return;
		}
		// Only whether confirm is empty matters here; any non-empty value selects the actual
		// upgrade.
		if (ObjectChecker.isEmptyOrNull(req.getParameter("confirm"))) {
			// Each option is URL-encoded and appended only when non-empty. For example, force=yes
			// and use-wget=1 give "&force=yes&use-wget=1" with no force-online part.
			String forceParamters = "";
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("force"))) {
				forceParamters = "&force=" + URLEncoder.encode(req.getParameter("force"), StandardCharsets.UTF_8);
			}
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("force-online"))) {
				forceParamters += "&force-online=" + URLEncoder.encode(req.getParameter("force-online"), StandardCharsets.UTF_8);
			}
			if (ObjectChecker.isNotEmptyOrNull(req.getParameter("use-wget"))) {
				forceParamters += "&use-wget=" + URLEncoder.encode(req.getParameter("use-wget"), StandardCharsets.UTF_8);
			}
			String newRelease;
			// The sub-release is sent so the server reports the release for that line. This
			// scanner is closed by the try block, and the body is again read whole.
			try (Scanner releaseScanner = new Scanner(new URL(GeneralSettings.fetchNlmAlritoUrl() + "/nlm/download.php?releasename=get&subr=" + GeneralSettings.getSubRelease()).openStream(), "UTF-8")) {
				newRelease = releaseScanner.useDelimiter("\\A").next();
			}
			String currentRelease = GCTestServlet.getCurrentReleaseName();
			String customerName = GeneralSettings.getCustomerName();
			// The link is relative, so it resolves against the current page's path. It repeats the
			// force options so the confirmed request passes them on, and its confirm=true sends
			// that next request to the else branch.
			String confirmationURL = "utils?upgrade=true" + forceParamters + "&confirm=true";
			// When this flag is true, the same four values are returned as JSON instead of the
			// HTML page, and nothing is upgraded in either case.
			if (ObjectChecker.isTrue(req.getParameter("fetchCurrentAndNewReleaseNames"))) {
				Map<String, String> response = new HashMap<>();
				response.put("newRelease", newRelease);
				response.put("currentRelease", currentRelease);
				response.put("customerName", customerName);
				response.put("confirmationURL", confirmationURL);
				NamaJSON.write(resp, response);
			} else {
				ServletsUtils.setEncodingToHTMLUTF8(resp);
				// The four %s slots are filled in order with customer, current release, new
				// release and the confirmation link.
				resp.getWriter().println("""
					<!doctype html>
					<html>
					<head>
					<meta charset="UTF-8">
					<meta name="viewport" content="initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width">
					<link rel="shortcut icon" href="assets/alrito/img/alrito.png"/>
					<title>System Upgrade</title>
					<style>
					body { font-family: Arial, sans-serif; margin: 0; padding: 20px; background-color: #f5f5f5; }
					.container { max-width: 600px; margin: 0 auto; background: white; padding: 30px; border-radius: 8px; box-shadow: 0 2px 10px rgba(0,0,0,0.1); }
					h1 { color: #333; text-align: center; margin-bottom: 30px; }
					.info-section { background-color: #f8f9fa; padding: 20px; border-radius: 6px; margin-bottom: 25px; }
					.info-row { margin-bottom: 12px; }
					.label { font-weight: bold; color: #555; display: inline-block; width: 140px; }
					.value { color: #333; }
					.upgrade-section { text-align: center; margin-top: 30px; }
					.upgrade-btn { background-color: #28a745; color: white; padding: 12px 24px; border-radius: 6px; text-decoration: none; font-size: 16px; font-weight: bold; display: inline-block; transition: background-color 0.3s; }
					.upgrade-btn:hover { background-color: #218838; }
					.warning { background-color: #fff3cd; color: #856404; padding: 15px; border-radius: 6px; margin-bottom: 20px; border-left: 4px solid #ffc107; }
					</style>
					</head>
					<body>
					<div class="container">
					<h1>System Upgrade Confirmation</h1>
					<div class="warning">
					⚠️ This operation will upgrade your system.
					</div>
					<div class="info-section">
					<div class="info-row">
					<span class="label">Customer:</span>
					<span class="value">%s</span>
					</div>
					<div class="info-row">
					<span class="label">Current Release:</span>
					<span class="value">%s</span>
					</div>
					<div class="info-row">
					<span class="label">New Release:</span>
					<span class="value">%s</span>
					</div>
					</div>
					<div class="upgrade-section">
					<p>Click the button below to proceed with the upgrade:</p>
					<a href="%s" class="upgrade-btn">Confirm Upgrade</a>
					</div>
					</div>
					</body>
					</html>
					""".formatted(customerName, currentRelease, newRelease, confirmationURL));
			}
		} else {
			// The action is recorded before UpgradeInvoker runs, so the entry exists even if the
			// upgrade then fails.
			GCTestServlet.recordAction("Upgrade To The Latest Release");
			UpgradeInvoker.upgrade(req, resp);
		}
	}
}
