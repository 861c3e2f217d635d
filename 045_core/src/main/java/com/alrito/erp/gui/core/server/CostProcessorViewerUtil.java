/*
 * Builds an HTML status page of cost requests and writes it to a servlet response. The caller must
 * be logged in. The request list and its counters come from a single call to the supply chain
 * utility service, made with an empty request. The page holds a statistics block, a tracking block
 * with a start or stop link, and a table with one row per request. linkToRequestDocument makes
 * each row's document cell, and escapeHtml makes the document code safe to embed.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.objects.DTOCostRequestData;
import com.alrito.common.objects.DTOCostRequestDataResp;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

public class CostProcessorViewerUtil {
	public static void viewCurrentlyProcessingCostRequests(HttpServletResponse resp) throws IOException {
		// When the check returns true the method stops here, so the service is not called and
		// nothing is written by this method.
		if (UpgradeInvoker.errorIfNotLoggedIn(resp)) {
			return;
		}
		// Full timestamp to milliseconds, with a literal 'T' between date and time. It is used for
		// the tracking start and for each row's submission time.
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		SupplyChainUtilityWS webService = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class);
		DTOCostRequestDataResp requests = webService.listCostRequests(new ServiceRequest());

		StringBuilder description = new StringBuilder();

		// HTML Header with CSS
		description.append("<!doctype html>\n")
				.append("<html>\n")
				.append("<head>\n")
				.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">\n")
				.append("<link rel=\"shortcut icon\" href=\"assets/alrito/img/alrito.png\"/>\n")
				.append("<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\">\n")
				.append("<title>Cost Processor Status</title>\n")
				.append("<style>\n")
				.append("body { font-family: Arial, sans-serif; margin: 20px; background-color: #f5f5f5; }\n")
				.append(".container { max-width: 1400px; margin: 0 auto; background: white; padding: 20px; border-radius: 8px; box-shadow: 0 2px 10px rgba(0,0,0,0.1); }\n")
				.append("h1 { color: #333; text-align: center; margin-bottom: 20px; }\n")
				.append("h2 { color: #555; margin: 20px 0; }\n")
				.append(".stats-section { display: flex; gap: 20px; margin-bottom: 30px; flex-wrap: wrap; }\n")
				.append(".stat-card { background-color: #f8f9fa; padding: 20px; border-radius: 6px; border-left: 4px solid #007bff; flex: 1; min-width: 200px; }\n")
				.append(".stat-number { font-size: 24px; font-weight: bold; color: #007bff; }\n")
				.append(".stat-label { color: #666; font-size: 14px; margin-top: 5px; }\n")
				.append(".tracking-section { background-color: #e7f3ff; padding: 15px; border-radius: 6px; margin-bottom: 20px; }\n")
				.append(".action-btn { background-color: #28a745; color: white; padding: 8px 16px; border-radius: 4px; text-decoration: none; font-size: 14px; }\n")
				.append(".action-btn:hover { background-color: #218838; }\n")
				.append(".stop-btn { background-color: #dc3545; }\n")
				.append(".stop-btn:hover { background-color: #c82333; }\n")
				.append("table { width: 100%; border-collapse: collapse; margin-top: 20px; }\n")
				.append("th { background-color: #4a90e2; color: white; padding: 12px; text-align: left; font-weight: bold; }\n")
				.append("td { padding: 10px 12px; border-bottom: 1px solid #ddd; }\n")
				.append("tr:nth-child(even) { background-color: #f9f9f9; }\n")
				.append("tr:hover { background-color: #f0f8ff; }\n")
				.append(".doc-link { color: #007bff; text-decoration: none; font-weight: bold; }\n")
				.append(".doc-link:hover { text-decoration: underline; }\n")
				.append(".processing-info { color: #dc3545; font-size: 12px; font-style: italic; }\n")
				.append(".no-data { text-align: center; color: #666; font-size: 18px; margin: 40px 0; }\n")
				.append(".priority { text-align: right; font-family: monospace; }\n")
				.append(".count { text-align: right; font-family: monospace; }\n")
				.append("</style>\n")
				.append("</head>\n")
				.append("<body>\n")
				.append("<div class=\"container\">\n")
				.append("<h1>Cost Processor Status</h1>\n");

		// Statistics Section
		description.append("<div class=\"stats-section\">\n")
				.append("<div class=\"stat-card\">\n")
				.append("<div class=\"stat-number\">%d</div>\n".formatted(requests.getTotalRecords()))
				.append("<div class=\"stat-label\">Total Records</div>\n")
				.append("</div>\n");

		// The Awaiting Ledger Generation card is left out when the count is empty or zero, so a
		// zero count shows no card.
		if (ObjectChecker.isNotEmptyOrZero(requests.getAwaitingLedgerGenerationCount())) {
			description.append("<div class=\"stat-card\">\n")
					.append("<div class=\"stat-number\">%d</div>\n".formatted(requests.getAwaitingLedgerGenerationCount()))
					.append("<div class=\"stat-label\">Awaiting Ledger Generation</div>\n")
					.append("</div>\n");
		}

		// Closes the stats-section div opened for the Total Records card.
		description.append("</div>");

		// Tracking Section
		if (requests.getTrackProcessingCountsFrom() != null) {
			// Tracking counts as active whenever a start time is present. The Stop Tracking link
			// only adds stoptrackcost=true to the current page's query.
			description.append("<div class=\"tracking-section\">\n")
					.append("<strong>Cost Tracking Active</strong><br/>\n")
					.append("Started on: %s<br/>\n".formatted(dateTimeFormat.format(requests.getTrackProcessingCountsFrom())))
					.append("<a href=\"?stoptrackcost=true\" class=\"action-btn stop-btn\">Stop Tracking</a>\n")
					.append("</div>\n");
		} else {
			// With no start time, the link adds startrackcost=true to the query instead.
			description.append("<div class=\"tracking-section\">\n")
					.append("Cost tracking is not currently active.<br/>\n")
					.append("<a href=\"?startrackcost=true\" class=\"action-btn\">Start Tracking</a>\n")
					.append("</div>\n");
		}

		// Processing Requests Table
		if (ObjectChecker.isNotEmptyOrNull(requests.getList())) {
			description.append("<table>\n");
			description.append("<thead>\n");
			description.append("<tr>\n");
			description.append("<th>#</th>\n");
			description.append("<th>Document</th>\n");
			description.append("<th>Value Date</th>\n");
			description.append("<th>Submitted On</th>\n");
			description.append("<th>Priority</th>\n");
			// The Processing Count column exists only while tracking is active. The same check in
			// each row keeps header and body cell counts equal.
			if (requests.getTrackProcessingCountsFrom() != null) {
				description.append("<th>Processing Count</th>");
			}
			description.append("</tr>\n");
			description.append("</thead>\n");
			description.append("<tbody>\n");

			// Value dates show only day, month and year.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

			for (int i = 0; i < requests.getList().size(); i++) {
				DTOCostRequestData request = requests.getList().get(i);
				description.append("<tr>\n");
				// Row numbers start at 1, so the first request shows as 1.
				description.append("<td>%d</td>\n".formatted(i + 1));
				description.append("<td>%s</td>\n".formatted(linkToRequestDocument(request)));
				description.append("<td>%s</td>\n".formatted(dateFormat.format(request.getOrigin().getValueDate())));
				description.append("<td>%s</td>\n".formatted(dateTimeFormat.format(request.getSubmittedOn())));
				description.append("<td class=\"priority\">%s</td>\n".formatted(request.getPriority()));
				if (requests.getTrackProcessingCountsFrom() != null) {
					// The count is appended as it is, without formatting or escaping.
					description.append("<td class=\"count\">").append(request.getProcessingCount()).append("</td>");
				}
				description.append("</tr>\n");
			}

			description.append("</tbody>\n");
			description.append("</table>\n");
		} else {
			// Shown both for a null and for an empty list.
			description.append("<div class=\"no-data\">No cost requests are currently processing</div>\n");
		}

		description.append("</div>\n");
		description.append("</body>\n");
		description.append("</html>\n");

		// The bytes are UTF-8, matching the charset declared in the page's meta tag.
		resp.getOutputStream().write(description.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds the anchor for one request, followed by an elapsed-time note when processing has
	 * started.
	 */
	private static String linkToRequestDocument(DTOCostRequestData request) {
		String processingInfo = "";
		if (request.getProcessingStartedOn() != null) {
			// The elapsed time is now minus the start time in milliseconds, divided by 1000 to
			// three decimals with HALF_UP rounding. For example, 2500 ms becomes 2.500 and 12345
			// ms becomes 12.345.
			BigDecimal elapsedTime = new BigDecimal(System.currentTimeMillis() - request.getProcessingStartedOn().getTime())
					.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
			processingInfo += "<br/>Currently Processing - Elapsed Time: " + elapsedTime;
		}
		// The href is "erp.html" followed by the edit place token for the origin's entity type and
		// ID. Only the document code is escaped. trim drops the newline that ends the text block.
		return """
				<a href="erp.html%s" target="blank" class="doc-link">%s</a>%s
				""".formatted(PlaceTokens.getEditPlaceToken(request.getOrigin().getEntityType(), request.getOrigin().getId(),
				ViewMode.EDIT), escapeHtml(request.getOrigin().getCode()),
				processingInfo.isEmpty() ? "" : "<br/><span class=\"processing-info\">" + processingInfo + "</span>").trim();
	}

	// Escapes user-entered text before it is written into the page
	private static String escapeHtml(Object text) {
		// The ampersand is replaced first so entities produced by later replacements are not
		// escaped twice; "<" becomes "&lt;", not "&amp;lt;". A null value renders as "null".
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
