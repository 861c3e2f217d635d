/*
 * Serves a page about the registered field and GUI actions. A request with data=json gets a JSON
 * document built from the ActionsRepository singleton, and any other request gets an HTML page
 * read from the classpath. The JSON is written by hand with String.format, so escapeJson handles
 * the string contents. One first flag, shared by all three loops, places the commas between
 * objects. Entity field actions come first, then generic field actions, then per-entity GUI
 * actions, and each object is tagged with a type value of entity, generic or gui.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.layout.metadata.EntityGUIActions;
import com.alrito.common.layout.metadata.GUIActionInfo;
import com.alrito.erp.gui.core.server.actions.ActionMethod;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.FieldActions;
import com.alrito.erp.gui.core.server.actions.GUIActionMethod;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrintPostActionsUtil {

	/**
	 * Only the exact value json selects JSON; a missing data parameter gives null, which falls
	 * through to the HTML page.
	 */
	public static void printPostActions(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String dataRequest = req.getParameter("data");

		// Check if JSON data is requested
		if ("json".equals(dataRequest)) {
			sendJsonData(resp);
			return;
		}

		// The charset is set before getWriter is called, so the writer encodes the page as UTF-8.
		resp.setContentType("text/html; charset=UTF-8");
		PrintWriter out = resp.getWriter();

		// Load HTML from resource file
		String htmlPage = loadHtmlFromResource();
		out.print(htmlPage);
		out.flush();
	}

	@SuppressWarnings("deprecation")
	private static void sendJsonData(HttpServletResponse resp) throws IOException {
		resp.setContentType("application/json; charset=UTF-8");
		PrintWriter out = resp.getWriter();

		Map<String, ConcurrentHashMap<String, FieldActions>> fieldsWithActions = ActionsRepository.Instance()
				.getFieldsWithActions();
		Map<String, FieldActions> genericFieldsWithActions = ActionsRepository.Instance().getGenericFieldsWithActions();
		Map<String, EntityGUIActions> guiActions = ActionsRepository.Instance().getEntitiesGUIActions();

		out.print("{\"actions\":[");

		boolean first = true;

		// Process entity-specific field actions
		for (Map.Entry<String, ConcurrentHashMap<String, FieldActions>> entry : fieldsWithActions.entrySet()) {
			String entity = entry.getKey();

			for (Map.Entry<String, FieldActions> field : entry.getValue().entrySet()) {
				FieldActions fieldActions = field.getValue();

				// Because first is shared across all three loops, the comma rule holds across
				// sections. For example, two entity fields and one generic field give
				// {..},{..},{..} with no leading or trailing comma.
				if (!first)
					out.print(",");
				first = false;

				// Each method slot passes through formatMethodJson and is then wrapped in quotes.
				// An absent method therefore appears as the quoted text "null", and a present one
				// as its escaped toString.
				out.print(String.format(
						"{\"type\":\"entity\",\"entity\":\"%s\",\"field\":\"%s\",\"methods\":{"
								+ "\"postActor\":\"%s\",\"prevalidator\":\"%s\",\"searcher\":\"%s\","
								+ "\"gridAction\":\"%s\",\"suggestionProvider\":\"%s\",\"quickCreator\":\"%s\"}}",
						escapeJson(entity), escapeJson(field.getKey()),
						formatMethodJson(fieldActions.getPostActionMethod()),
						formatMethodJson(fieldActions.getPreValidationMethod()),
						formatMethodJson(fieldActions.getSearcherContextMethod()),
						formatMethodJson(fieldActions.getGridActionMethod()),
						formatMethodJson(fieldActions.getSuggestionProviderMethod()),
						formatMethodJson(fieldActions.getQuickCreatorMethod())));
			}
		}

		// Process generic fields with actions
		for (Map.Entry<String, FieldActions> field : genericFieldsWithActions.entrySet()) {
			FieldActions fieldActions = field.getValue();

			if (!first)
				out.print(",");
			first = false;

			// Generic actions have no owning entity, so entity is written as an unquoted JSON
			// null.
			out.print(String.format(
					"{\"type\":\"generic\",\"entity\":null,\"field\":\"%s\",\"methods\":{"
							+ "\"postActor\":\"%s\",\"prevalidator\":\"%s\",\"searcher\":\"%s\","
							+ "\"gridAction\":\"%s\",\"suggestionProvider\":\"%s\",\"quickCreator\":\"%s\"}}",
					escapeJson(field.getKey()), formatMethodJson(fieldActions.getPostActionMethod()),
					formatMethodJson(fieldActions.getPreValidationMethod()),
					formatMethodJson(fieldActions.getSearcherContextMethod()),
					formatMethodJson(fieldActions.getGridActionMethod()),
					formatMethodJson(fieldActions.getSuggestionProviderMethod()),
					formatMethodJson(fieldActions.getQuickCreatorMethod())));
		}

		// Process GUI actions
		for (Map.Entry<String, EntityGUIActions> entry : guiActions.entrySet()) {
			for (GUIActionInfo action : entry.getValue().getActions()) {
				if (!first)
					out.print(",");
				first = false;

				// The method is looked up by the GUIActionInfo object itself. When none is
				// registered, the action is still listed, with its action slot set to the quoted
				// text "null".
				GUIActionMethod method = ActionsRepository.Instance().getGuiActionMethods().get(action);
				out.print(String.format(
						"{\"type\":\"gui\",\"entity\":\"%s\",\"actionId\":\"%s\",\"methods\":{\"action\":\"%s\"}}",
						escapeJson(entry.getKey()), escapeJson(action.getId()),
						formatMethodJson(method != null ? method.getActionMethod() : null)));
			}
		}

		out.print("]}");
		out.flush();
	}

	/**
	 * Returns the bare text null for a missing method; the callers wrap the result in quotes.
	 */
	private static String formatMethodJson(ActionMethod method) {
		if (method == null) {
			return "null";
		}
		return escapeJson(method.toString());
	}

	/**
	 * A null input becomes an empty string. The backslash is replaced first so that the
	 * backslashes added for quotes and control characters are not doubled: done later, a"b would
	 * end up as a\\"b. Only these seven characters are handled, and other control characters pass
	 * through unchanged.
	 */
	private static String escapeJson(String str) {
		if (str == null)
			return "";
		return str.replace("\\", "\\\\").replace("\"", "\\\"").replace("\b", "\\b").replace("\f", "\\f")
				.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}

	private static String loadHtmlFromResource() {
		try (InputStream inputStream = PrintPostActionsUtil.class.getResourceAsStream("/post-actions.html")) {
			if (inputStream == null) {
				return "<html><body><h1>Error: post-actions.html resource not found</h1></body></html>";
			}
			return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "<html><body><h1>Error loading HTML: " + e.getMessage() + "</h1></body></html>";
		}
	}

}
