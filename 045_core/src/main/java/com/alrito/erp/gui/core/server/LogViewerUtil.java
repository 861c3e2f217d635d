/*
 * Serves a browser log viewer. Plain requests get an HTML page, loaded from resources (cached
 * outside debug mode) or taken from a built-in fallback. AJAX requests get JSON holding the tail
 * of a named log file. errorIfNotAdmin is a separate guard for callers to run first: it writes a
 * 403 for users who are not logged in or not treated as admin. Resources come from the classpath,
 * or from a source directory when a GUI base path is set.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.constants.GUIDevMode;
import com.alrito.common.utilities.AppLogFiles;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LogViewerUtil {

    /**
     * Shared static cache of the page; only filled on a successful load, so while the fallback is
     * served every request retries the resource.
     */
    private static String htmlCache = null;

	/**
	 * Returns false if the current user is treated as admin; otherwise writes a 403 error message to the response and returns true.
	 */
    public static boolean errorIfNotAdmin(HttpServletResponse resp) throws IOException {
    	ServiceRequest request=new ServiceRequest();
    	// The check uses whatever login id a newly built ServiceRequest carries; an empty one is
    	// refused before any service call.
    	if(ObjectChecker.isEmptyOrNull(request.getLoginId())) {
    		return refuse(resp, "You are not logged in");
    	}
		try {
			GetResult<Boolean> admin = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class, "basic").isTreatedAsAdmin(request);
			if(ObjectChecker.isFalse(admin.getData()))
				return refuse(resp, "You are not admin");
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return refuse(resp, "You are not admin");
		}
		return false;
	}

	/**
	 * Always returns true, so callers can stop handling the request as soon as the guard reports a
	 * refusal.
	 */
	private static boolean refuse(HttpServletResponse resp, String message) throws IOException {
		resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
		resp.getWriter().print(message);
		return true;
	}

	public static void viewLog(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        String ajaxHeader = req.getHeader("X-Requested-With");
        // A request counts as a data request when it has the X-Requested-With header set to
        // XMLHttpRequest or the ajax=true parameter; everything else gets the HTML page.
        if (!"XMLHttpRequest".equals(ajaxHeader) &&
            !"true".equals(req.getParameter("ajax"))) {
            sendHtmlPage(resp);
            return;
        }
        sendLogData(req, resp);
	}    
    
    private static void sendLogData(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        resp.setContentType("application/json");
        resp.setCharacterEncoding("UTF-8");

        String logFile = req.getParameter("viewlog");
        // A parsed count is passed through sanitizeLinesCount, and the sanitized value is the one
        // echoed back as "lines".
        int linesCount = AppLogFiles.sanitizeLinesCount(ObjectChecker.tryParseInt(req.getParameter("lines")));
        
        // A name rejected by isLegal yields an error object with empty content, still with the
        // JSON content type and no error status.
        if (! AppLogFiles.isLegal(logFile)) {
            String json = """
                {"error": "Invalid log file", "content": "", "timestamp": "%d"}
                """.formatted(System.currentTimeMillis());
            resp.getWriter().write(json);
            return;
        }
        
        String content = AppLogFiles.tail(logFile, linesCount);
        // timestamp is emitted as a quoted string and lines as a bare number; only the log content
        // goes through escapeJson.
        String json = """
            {"content": "%s", "timestamp": "%d", "file": "%s", "lines": %d}
            """.formatted(escapeJson(content), System.currentTimeMillis(), logFile, linesCount);
        resp.getWriter().write(json);
    }
    
    private static void sendHtmlPage(HttpServletResponse resp) throws IOException {
        String html = loadHtmlFromResources();
        resp.setContentType("text/html");
        resp.setCharacterEncoding("UTF-8");
        resp.getWriter().write(html);
    }

    private static String loadHtmlFromResources() {
        // Cache the HTML in production, reload in debug mode
        if (htmlCache != null && !isDebugMode()) {
            return htmlCache;
        }
        
        // A null stream means the resource was not found; the fallback page is returned and
        // nothing is cached.
        try (InputStream is = getResourceAsStream("log-viewer.html")) {
            if (is == null) {
                return getFallbackHtml();
            }
            htmlCache = new String(is.readAllBytes(), StandardCharsets.UTF_8);
            return htmlCache;
        } catch (IOException e) {
            e.printStackTrace();
            return getFallbackHtml();
        }
    }

    /**
     * With an empty base path this is a classpath lookup that yields null when absent. Otherwise
     * the path is built by plain concatenation, so the base path must end with a separator, and a
     * missing file throws an IOException instead of returning null.
     */
    public static InputStream getResourceAsStream(String resourceName) throws IOException {
		if(ObjectChecker.isEmptyOrNull(GUIDevMode.GUI_BASE_PATH)) {
		    return LogViewerUtil.class.getClassLoader().getResourceAsStream(resourceName);
		}else {
			return Files.newInputStream(new File(GUIDevMode.GUI_BASE_PATH+"../gui-core/src/main/resources/"+resourceName).toPath());
		}
	}    

    private static boolean isDebugMode() {
        // Debug mode is enabled by the nama.debug system property
        String debugProp = System.getProperty("nama.debug", "false");
        return "true".equalsIgnoreCase(debugProp);
    }

    /**
     * Minimal page with a log-name list and a line count; Load Logs navigates to
     * ?viewlog=<name>&lines=<count> with the chosen values.
     */
    private static String getFallbackHtml() {
        return """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <title>Log Viewer</title>
                <style>
                    body { 
                        font-family: monospace; 
                        background: #1a1a1a; 
                        color: #e2e8f0; 
                        padding: 20px; 
                    }
                    pre { 
                        white-space: pre-wrap; 
                        word-wrap: break-word; 
                    }
                    select, input, button { 
                        margin: 5px; 
                        padding: 5px; 
                    }
                </style>
            </head>
            <body>
                <h2>Log Viewer (Fallback Mode)</h2>
                <div>
                    <label>Log File:
                        <select id="logFile">
                            <option value="alrito">Alrito</option>
                            <option value="gui">GUI</option>
                            <option value="hibernate">Hibernate</option>
                            <option value="nama-services">Nama Services</option>
                            <option value="other">Other</option>
                            <option value="performance">Performance</option>
                            <option value="reportPerformance">Report Performance</option>
                            <option value="replication">Replication</option>
                            <option value="root">Root</option>
                            <option value="service">Service</option>
                            <option value="spy">Spy</option>
                            <option value="mail">Mail</option>
                        </select>
                    </label>
                    <label>Lines:
                        <input type="number" id="lines" value="500" min="10" max="10000">
                    </label>
                    <button onclick="loadLogs()">Load Logs</button>
                </div>
                <hr>
                <pre id="logContent">Select a log file and click Load Logs...</pre>
                <script>
                    function loadLogs() {
                        const file = document.getElementById('logFile').value;
                        const lines = document.getElementById('lines').value;
                        window.location.href = '?viewlog=' + file + '&lines=' + lines;
                    }
                </script>
            </body>
            </html>
            """;
    }

    private static String escapeJson(String str) {
        if (str == null) return "";
        
        StringBuilder escaped = new StringBuilder(str.length() + 16);
        
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '"' -> escaped.append("\\\"");
                case '\\' -> escaped.append("\\\\");
                case '\n' -> escaped.append("\\n");
                case '\r' -> escaped.append("\\r");
                case '\t' -> escaped.append("\\t");
                case '\f' -> escaped.append("\\f");
                case '\b' -> escaped.append("\\b");
                default -> {
                    if (c < 0x20) {
                        // Control characters - use Unicode escape
                        escaped.append("\\u%04x".formatted((int) c));
                    } else {
                        escaped.append(c);
                    }
                }
            }
        }
        return escaped.toString();
    }
	
}
