/*
 * Receives Telegram webhook calls and forwards them to the utility web service. The constructor
 * registers telegramWebhook under the key "telegramwebhook" in the map that getHandlers returns.
 * The handler reads the raw request body and wraps it in a JSON envelope with the bot query
 * parameter and the secret-token header. It attaches credentials taken from query parameters and
 * passes the result to BasicUtilityWS.handleTelegramWebhook.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.server.mobile.IntegratorServiceHandler;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class TelegramServletIntegratorHandler implements IServiceHandlerUtils {
	/**
	 * Keys are handler names; the map is filled once in the constructor and only read afterwards.
	 */
	private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

	public TelegramServletIntegratorHandler() {
		this.handlers.put("telegramwebhook", this::telegramWebhook);
	}

	private void telegramWebhook(HttpServletRequest req, HttpServletResponse res) throws Exception {
		var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ws.handleTelegramWebhook(createWebhookRequest(req));
	}

	private static SendRequest<String> createWebhookRequest(HttpServletRequest req) throws IOException {
		// The body is kept as an unparsed UTF-8 string, so the envelope carries the update as a
		// JSON string value rather than a nested object.
		var body = IOUtils.toString(req.getInputStream(), "utf-8");
		Map<String, Object> envelope = new HashMap<>();
		envelope.put("bot", req.getParameter("bot"));
		// getHeader returns null when the header is absent, so the envelope then holds a null
		// secret.
		envelope.put("secret", req.getHeader("X-Telegram-Bot-Api-Secret-Token"));
		envelope.put("update", body);
		SendRequest<String> sendRequest = new SendRequest<>(NamaJSON.toString(envelope));
		sendRequest.setLoginId(req.getParameter("user"));
		// The password is hashed before it is sent, and only when it is non-empty; otherwise no
		// hash is set at all.
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("pass")))
			sendRequest.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("clientId")))
			sendRequest.setApiKey(req.getParameter("clientId"));
		if (ObjectChecker.isNotEmptyOrNull(req.getParameter("clientSecret")))
			sendRequest.setApiSecret(req.getParameter("clientSecret"));
		return sendRequest;
	}

	@Override
	public Map<String, IntegratorServiceHandler> getHandlers() {
		return handlers;
	}

}
