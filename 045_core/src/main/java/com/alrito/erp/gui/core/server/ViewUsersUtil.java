package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.actions.ContextLoader.LoggedInUserInfo;
import com.alrito.erp.gui.core.utils.NamaJSON;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

/**
 * Utility class for viewing current logged-in users.
 *
 * <p>The HTML template is loaded from {@code view-users.html} on the classpath.</p>
 */
public class ViewUsersUtil {

    /**
     * Main entry point for viewing current logged-in users.
     * Supports JSON requests and full page rendering.
     *
     * @param req HTTP request
     * @param resp HTTP response
     * @throws IOException if I/O error occurs
     */
    public static void viewUsers(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        List<LoggedInUserInfo> usersList = LoggedInUserInfo.users();

        // Return the logged-in users as JSON
        if (ObjectChecker.isTrue(req.getParameter("ajax"))){
            handleAjaxRequest(req, resp, usersList);
            return;
        }
        if (ObjectChecker.isTrue(req.getParameter("vue"))) {
            NamaJSON.write(resp, usersList.stream().map(LoggedInUserInfo::toInfo).toList());
            return;
        }
        resp.setContentType("text/html; charset=UTF-8");
        resp.getWriter().print(generateMainPage(usersList));
    }

    /**
     * Writes the current user list as a JSON response.
     *
     * @param req HTTP request
     * @param resp HTTP response
     * @param usersList current list of logged-in users
     * @throws IOException if I/O error occurs
     */
    private static void handleAjaxRequest(HttpServletRequest req, HttpServletResponse resp,
                                          List<LoggedInUserInfo> usersList) throws IOException {
        resp.setContentType("application/json; charset=UTF-8");
        PrintWriter out = resp.getWriter();

        // Generate JSON response
        StringBuilder json = new StringBuilder();
        json.append("{\"users\":[");

        boolean first = true;
        for (int i = 0; i < usersList.size(); i++) {
            if (!first) {
                json.append(",");
            }
            first = false;

            LoggedInUserInfo user = usersList.get(i);
            json.append("{")
                .append("\"index\":").append(i + 1).append(",")
                .append("\"loginId\":\"").append(escapeJson(user.getLoginId())).append("\",")
                .append("\"userName\":\"").append(escapeJson(user.getUserName())).append("\",")
                .append("\"ip\":\"").append(escapeJson(user.getIp())).append("\",")
                .append("\"loginDate\":\"").append(formatDate(user.getLoginDate())).append("\",")
                .append("\"lastActionDate\":\"").append(formatDate(user.getLastActionDate())).append("\",")
                .append("\"logoutUrl\":\"test?logoutuser=").append(escapeJson(user.getLoginId()))
                .append("&machine=").append(escapeJson(user.getIp())).append("\"")
                .append("}");
        }

        json.append("],\"count\":").append(usersList.size()).append("}");
        out.print(json);
    }

    /**
     * Generates the main users viewing page HTML.
     * Loads template from external HTML file and applies basic substitutions.
     *
     * @param usersList list of logged-in users
     * @return complete HTML page as string
     */
    private static String generateMainPage(List<LoggedInUserInfo> usersList) {
        try {
            String htmlTemplate = loadHtmlTemplate();
            return htmlTemplate
                .replace("${USER_COUNT}", String.valueOf(usersList.size()))
                .replace("${USERS_TABLE}", generateInitialUsersTable(usersList));
        } catch (IOException e) {
            return generateErrorPage("Failed to load page template: " + e.getMessage());
        }
    }

    /**
     * Loads the HTML template from the resources directory.
     *
     * @return HTML template as string
     * @throws IOException if template cannot be loaded
     */
    private static String loadHtmlTemplate() throws IOException {
        try (InputStream inputStream = ViewUsersUtil.class.getClassLoader().getResourceAsStream("view-users.html")) {
            if (inputStream == null) {
                throw new IOException("Could not find view-users.html template in resources");
            }
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Generates an error page when template loading fails.
     *
     * @param errorMessage error message to display
     * @return error page HTML
     */
    private static String generateErrorPage(String errorMessage) {
        return "<!DOCTYPE html>\n" +
               "<html lang=\"en\">\n" +
               "<head>\n" +
               "    <meta charset=\"UTF-8\">\n" +
               "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
               "    <title>Error - Current Users</title>\n" +
               "    <style>\n" +
               "        body { font-family: Arial, sans-serif; padding: 50px; text-align: center; }\n" +
               "        .error { color: #dc3545; background: #f8d7da; padding: 20px; border-radius: 8px; }\n" +
               "    </style>\n" +
               "</head>\n" +
               "<body>\n" +
               "    <div class=\"error\">\n" +
               "        <h2>Error Loading Page</h2>\n" +
               "        <p>" + errorMessage + "    </p>\n" +
               "    </div>\n" +
               "</body>\n" +
               "</html>";
    }

    private static final DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Formats a Date object for display in the UI.
     *
     * @param date Date to format (may be null)
     * @return formatted date string or empty string if date is null
     */
    private static String formatDate(Date date) {
        if (date == null) return "";

        return format.format(date.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime());
    }

    /**
     * Generates initial users table HTML for server-side rendering.
     *
     * @param usersList list of users to display
     * @return HTML string for users table
     */
    private static String generateInitialUsersTable(List<LoggedInUserInfo> usersList) {
        if (usersList.isEmpty()) {
            return "<div class=\"no-users\">\n" +
                   "    <div class=\"icon\">👤</div>\n" +
                   "    <div>No users are currently logged in</div>\n" +
                   "</div>\n";
        }

        StringBuilder table = new StringBuilder();

        table.append("<table>\n")
             .append("    <thead>\n")
             .append("        <tr>\n")
             .append("            <th>#</th>\n")
             .append("            <th>User</th>\n")
             .append("            <th>IP Address</th>\n")
             .append("            <th>Login Time</th>\n")
             .append("            <th>Last Action</th>\n")
             .append("            <th>Actions</th>\n")
             .append("        </tr>\n")
             .append("    </thead>\n")
             .append("    <tbody>\n");

        // Fill each row template with the user's values
        for (int i = 0; i < usersList.size(); i++) {
            LoggedInUserInfo user = usersList.get(i);

            table.append(("        <tr class=\"user-row\">\n" +
                 "            <td class=\"user-index\">${INDEX}</td>\n" +
                 "            <td class=\"user-name\">\n" +
                 "                <span class=\"login-id\">${LOGIN_ID}</span><br>\n" +
                 "                <small>${USER_NAME}</small>\n" +
                 "            </td>\n" +
                 "            <td><span class=\"ip-address\">${IP_ADDRESS}</span></td>\n" +
                 "            <td class=\"datetime\">${LOGIN_DATE}</td>\n" +
                 "            <td class=\"datetime\">${LAST_ACTION_DATE}</td>\n" +
                 "            <td>\n" +
                 "                <a href=\"test?logoutuser=${LOGOUT_USER}&machine=${LOGOUT_MACHINE}\" class=\"logout-link\"\n" +
                 "                   onclick=\"return confirm('Log out ${CONFIRM_USER}?')\">\n" +
                 "                   Log Out\n" +
                 "                </a>\n" +
                 "            </td>\n" +
                 "        </tr>\n")
                 .replace("${INDEX}", String.valueOf(i + 1))
                 .replace("${LOGIN_ID}", escapeHtml(user.getLoginId()))
                 .replace("${USER_NAME}", escapeHtml(user.getUserName()))
                 .replace("${IP_ADDRESS}", escapeHtml(user.getIp()))
                 .replace("${LOGIN_DATE}", formatDate(user.getLoginDate()))
                 .replace("${LAST_ACTION_DATE}", formatDate(user.getLastActionDate()))
                 .replace("${LOGOUT_USER}", escapeHtml(user.getLoginId()))
                 .replace("${LOGOUT_MACHINE}", escapeHtml(user.getIp()))
                 .replace("${CONFIRM_USER}", escapeHtml(user.getLoginId())));
        }

        table.append("    </tbody>\n")
             .append("</table>");

        return table.toString();
    }

    /**
     * Escapes text for safe embedding in JSON strings.
     * Prevents JSON injection and ensures valid JSON output.
     *
     * @param text text to escape
     * @return escaped text safe for JSON
     */
    private static String escapeJson(String text) {
        if (text == null) return "";
        return text.replace("\\", "\\\\")
                  .replace("\"", "\\\"")
                  .replace("\n", "\\n")
                  .replace("\r", "\\r")
                  .replace("\t", "\\t");
    }

    /**
     * Escapes text for safe embedding in HTML.
     * Prevents XSS attacks.
     *
     * @param text text to escape
     * @return escaped text safe for HTML
     */
    private static String escapeHtml(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;")
                  .replace("<", "&lt;")
                  .replace(">", "&gt;")
                  .replace("\"", "&quot;")
                  .replace("'", "&#39;");
    }
}
