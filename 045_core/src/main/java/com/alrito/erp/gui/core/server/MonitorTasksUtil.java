/*
 * Lists the tasks currently running: server tasks fetched from the CoreWS service, joined with the
 * GUI tasks held by TaskTracker. monitorTasks first runs the access checks, then picks an output
 * from the request parameters. The ajax parameter gets a hand-built JSON object sorted by start
 * time, and vue gets a JSON list of DTOTaskInfo. Otherwise it returns an HTML page built from a
 * classpath template, or an inline error page when the template cannot be read.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.TaskTracker;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.flatobjects.DTOServerTask;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.core.server.actions.DTOTaskInfo;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MonitorTasksUtil {
	
	public static void monitorTasks(HttpServletRequest req, HttpServletResponse resp, boolean errorOfKillLastTask, boolean showKillTask) throws IOException {
		// The admin check runs only when kill actions are offered; the login check below applies
		// to every request.
		if (showKillTask && UpgradeInvoker.errorIfNotAdmin(resp))
			return;

		if (UpgradeInvoker.errorIfNotLoggedIn(resp))
			return;

		// When both ajax and vue are true, ajax wins; the vue branch sends the tasks in the order
		// the join returns them.
		if (ObjectChecker.isTrue(req.getParameter("ajax"))) {
			handleAjaxRequest(req, resp, showKillTask);
		} else if(ObjectChecker.isTrue(req.getParameter("vue"))) {
			var tasks = fetchAllTasks();
			NamaJSON.write(resp, tasks.stream().map(DTOTaskInfo::fromTask).toList());
		} else {
			resp.setContentType("text/html; charset=UTF-8");
			resp.getWriter().print(generateMainPage(errorOfKillLastTask, showKillTask));
		}
	}

	private static void handleAjaxRequest(HttpServletRequest req, HttpServletResponse resp, boolean showKillTask) throws IOException {
		resp.setContentType("application/json; charset=UTF-8");
		List<IDTOTask> tasks = fetchAllTasks();
		// Sorts oldest start first, so the list appears in the order the tasks began.
		Collections.sort(tasks, Comparator.comparing(IDTOTask::getStartTime));

		StringBuilder json = new StringBuilder();
		json.append("{\"tasks\":[");
		// A new formatter per request; it writes local time without a zone, in the JVM's default
		// time zone.
		var sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		// Puts a comma before every object except the first, so an empty task list gives
		// {"tasks":[],"count":0}.
		boolean first = true;
		for (var task : tasks) {
			if (!first) json.append(",");
			first = false;
			// Only DTOServerTask instances count as server tasks; any other task gets an empty
			// resource, type gui and a killguitask URL. For a server task with task id 7, killUrl
			// is test?killtask=7.
			DTOServerTask serverTask = task instanceof DTOServerTask ? (DTOServerTask) task : null;
			boolean isServerTask = serverTask != null;
			json.append("{")
				.append("\"id\":\"").append(escapeJson(task.getTaskId())).append("\",")
				.append("\"startTime\":\"").append(sdf.format(task.getStartTime())).append("\",")
				.append("\"userName\":\"").append(escapeJson(task.getUser().getName1())).append("\",")
				.append("\"userCode\":\"").append(escapeJson(task.getUser().getCode())).append("\",")
				.append("\"userLink\":\"erp.html")
				.append(PlaceTokens.getEditPlaceToken(task.getUser().getEntityType(), task.getUser().getId(),
						ViewMode.EDIT))
				.append("\",")
				.append("\"message\":\"").append(escapeJson(task.calcMessage())).append("\",")
				.append("\"ip\":\"").append(escapeJson(task.getFromIP())).append("\",")
				.append("\"elapsed\":").append(task.calcElapsed()).append(",")
				.append("\"resource\":\"").append(escapeJson(
						isServerTask ? (String) ObjectChecker.getFirstNotEmptyObj(serverTask.getSecoondDBResourceName(), "jdbc/nama") : ""))
				.append("\",")
				.append("\"type\":\"").append(isServerTask ? "server" : "gui").append("\",")
				.append("\"killUrl\":\"")
				.append(isServerTask ? "test?killtask=" + task.getTaskId()
						: "test?killguitask=" + task.getTaskId())
				.append("\"")
				.append("}");
		}
		// count is the number of task objects written above.
		json.append("],\"count\":").append(tasks.size()).append("}");
		resp.getWriter().print(json.toString());
	}

	/**
	 * String.replace swaps every occurrence of each placeholder. SHOW_KILL_TASK becomes the text
	 * true or false, and ACTION_HEADER adds the Actions column only when kill actions are shown.
	 */
	private static String generateMainPage(boolean errorMessage, boolean showKillTask) {
		try {
			// Load the HTML template from resources
			String template = loadHtmlTemplate();

			// Replace placeholders with actual values
			return template
				.replace("ERROR_MESSAGE",
					errorMessage ? "<div class=\"error-message\">❌ Failed to kill the last task</div>" : "")
				.replace("ACTION_HEADER", showKillTask ? "<th>Actions</th>" : "").replace("SHOW_KILL_TASK", String.valueOf(showKillTask));
		} catch (IOException e) {
			// A missing or unreadable template yields an error page instead of an exception, still
			// sent as HTML.
			return generateErrorPage("Failed to load page template: " + e.getMessage());
		}
	}

	private static String loadHtmlTemplate() throws IOException {
		// Looks the template up at the root of the classpath; try-with-resources closes the
		// stream.
		try (InputStream inputStream = MonitorTasksUtil.class.getClassLoader()
				.getResourceAsStream("monitor-tasks.html")) {
			// getResourceAsStream returns null for a missing resource; throwing here routes that
			// case into the catch in generateMainPage.
			if (inputStream == null) {
				throw new IOException("Could not find monitor-tasks.html template in resources");
			}
			return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String generateErrorPage(String errorMessage) {
		return """
			<!DOCTYPE html>
			<html lang="en">
			<head>
			    <meta charset="UTF-8">
			    <meta name="viewport" content="width=device-width, initial-scale=1.0">
				    <title>Error - System Task Monitor</title>
			    <style>
				        body { font-family: Arial, sans-serif; padding: 50px; text-align: center; }
				        .error { color: #dc3545; background: #f8d7da; padding: 20px; border-radius: 8px; }
			    </style>
			</head>
			<body>
				    <div class="error">
				        <h2>Error Loading Page</h2>
				        <p>""" + errorMessage + """
				    </p>
				    </div>
			</body>
			</html>""";
	}

	/**
	 * Null becomes an empty string. Backslashes are doubled first, so the backslashes added by the
	 * later replacements are not doubled again; for example, a"b becomes a\"b.
	 */
	private static String escapeJson(String str) {
		if (str == null)
			return "";
		return str.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
				.replace("\t", "\\t");
	}

	private static List<IDTOTask> fetchAllTasks() {
		CoreWS wsClient = ServiceUtility.getServiceClient(CoreWS.class);
		List<DTOServerTask> list = wsClient.currentTasks(new ServiceRequest()).getList();
		return CollectionsUtility.join(list, TaskTracker.getGuiTasks());
	}

}
