/*
 * Renders the live WebSocket session list for a logged-in user, either as JSON for a client-side
 * view or as a self-refreshing HTML table. Session data comes from
 * NamaEndPointCacheUtil.handlersInfo(). The JSON branch maps each entry through
 * DTOWebSocketSessionInfo.toInfo. The HTML branch builds the whole page in one StringBuilder and
 * writes it as UTF-8 bytes at the end. Each table row links to test?closewssession=<id>, so
 * closing a session is left to whatever answers that URL.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.actions.DTOWebSocketSessionInfo;
import com.alrito.erp.gui.core.server.websockets.NamaEndPointCacheUtil;
import com.alrito.erp.gui.core.server.websockets.WebSocketSessionInfo;
import com.alrito.erp.gui.core.utils.NamaJSON;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;

public class WebSocketSessionUtil {
	public static void viewWebSocketSessions(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		// When the caller is not logged in, the early return leaves the response to
		// errorIfNotLoggedIn and reads no session data.
		if (UpgradeInvoker.errorIfNotLoggedIn(resp))
			return;

		// A true "vue" parameter selects the JSON branch, which returns before any HTML is built.
		if (ObjectChecker.isTrue(req.getParameter("vue"))) {
			List<WebSocketSessionInfo> sessions = NamaEndPointCacheUtil.handlersInfo();
			NamaJSON.write(resp, sessions.stream().map(DTOWebSocketSessionInfo::toInfo).toList());
			return;
		}

		List<WebSocketSessionInfo> sessions = NamaEndPointCacheUtil.handlersInfo();

		StringBuilder description = new StringBuilder();
		// The head carries a script that reloads the page every 2500 ms, which is what keeps the
		// elapsed times current without any push from the server.
		description.append("""
				<!doctype html>
				<html>
				<head>
				<meta http-equiv="content-type" content="text/html; charset=UTF-8">
				<link rel="shortcut icon" href="assets/alrito/img/alrito.png"/>
				<meta name="viewport" content="initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width">
				<title>WebSocket Sessions</title>
				<style>
				body { font-family: Arial, sans-serif; margin: 20px; background-color: #f5f5f5; }
				h1 { color: #333; text-align: center; margin-bottom: 30px; }
				.container { max-width: 1200px; margin: 0 auto; background: white; padding: 20px; border-radius: 8px; box-shadow: 0 2px 10px rgba(0,0,0,0.1); }
				table { width: 100%; border-collapse: collapse; margin-top: 20px; }
				th { background-color: #4a90e2; color: white; padding: 12px; text-align: left; font-weight: bold; }
				td { padding: 10px 12px; border-bottom: 1px solid #ddd; }
				tr:nth-child(even) { background-color: #f9f9f9; }
				tr:hover { background-color: #f0f8ff; }
				.close-btn { background-color: #dc3545; color: white; padding: 6px 12px; border-radius: 4px; text-decoration: none; font-size: 12px; }
				.close-btn:hover { background-color: #c82333; }
				.no-sessions { text-align: center; color: #666; font-size: 18px; margin: 40px 0; }
				.refresh-info { text-align: center; color: #666; font-size: 14px; margin-bottom: 20px; }
				.elapsed-time { text-align: right; font-family: monospace; }
				</style>
				<script type='text/javascript'>
				setTimeout(function(){ window.location.reload(1); }, 2500);
				</script>
				</head>
				<body>
				<div class="container">
				<h1>WebSocket Sessions</h1>
				<div class="refresh-info">Auto-refreshing every 2.5 seconds</div>
				""");

		// An empty or null session list falls through to the "No active WebSocket sessions"
		// message instead of an empty table.
		if (ObjectChecker.isNotEmptyOrNull(sessions)) {
			// Sorts the list returned by handlersInfo in place by session id, so rows keep the
			// same order across reloads.
			sessions.sort(Comparator.comparing(WebSocketSessionInfo::getSessionId));
			description.append("""
					<table>
					<thead>
					<tr>
					<th>Start Time</th>
					<th>App Name</th>
					<th>Session ID</th>
					<th>Elapsed Time (Seconds)</th>
					<th>Action</th>
					</tr>
					</thead>
					<tbody>
					""");

			// Start times are shown with millisecond precision in the server's default time zone;
			// the formatter is local to this request, so it is not shared between threads.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
			for (WebSocketSessionInfo session : sessions) {
				// Elapsed seconds are the millisecond difference divided by 1000 to three
				// decimals, rounded half-up; for example, a session started 61234 ms ago shows
				// 61.234.
				BigDecimal elapsedTime = (new BigDecimal(System.currentTimeMillis() - session.getStartTime().getTime())).divide(new BigDecimal(1000), 3, BigDecimal.ROUND_HALF_UP);
				// The session id fills both the Session ID cell and the query value of the Close
				// link.
				description.append("""
					<tr>
					<td>%s</td>
					<td>%s</td>
					<td>%s</td>
					<td class="elapsed-time">%s</td>
					<td><a href='test?closewssession=%s' class="close-btn">Close</a></td>
					</tr>
					""".formatted(
					format.format(session.getStartTime()),
					session.getAppName(),
					session.getSessionId(),
					elapsedTime,
					session.getSessionId()));
			}
			description.append("""
					</tbody>
					</table>
					""");
		} else {
			description.append("""
					<div class="no-sessions">No active WebSocket sessions</div>
					""");
		}

		// Closes the container div and the document opened in the head block, for both the table
		// and the empty-list branch.
		description.append("""
					</div>
					</body>
					</html>
					""");

		resp.getOutputStream().write(description.toString().getBytes(StandardCharsets.UTF_8));
	}


}
