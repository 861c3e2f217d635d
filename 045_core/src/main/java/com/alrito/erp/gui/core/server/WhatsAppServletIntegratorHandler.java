/*
 * Receives message-state webhooks from three WhatsApp providers and forwards each one to the
 * utility web service. The constructor registers one handler per route key in a map that
 * getHandlers exposes through IServiceHandlerUtils. Every handler turns the request into a
 * SendRequest via createWebhookRequest and calls the provider-specific update method on a
 * BasicUtilityWS client. Only the Rasayel handler also logs the request's parameters, headers and
 * body first.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.NaMaLogger;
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class WhatsAppServletIntegratorHandler implements IServiceHandlerUtils {
    /**
     * Maps each route key to a handler and is filled once in the constructor. getHandlers returns
     * this same map, not a copy.
     */
    private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

    public WhatsAppServletIntegratorHandler() {
        handlers.put("unifonicwebhook", this::unifonicWebhook);
        handlers.put("watiwebhook", this::watiWebhook);
        handlers.put("rasayelwebhook", this::rasayelWebhook);
    }

    private void unifonicWebhook(HttpServletRequest req, HttpServletResponse res) throws Exception {
        var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        var sendRequest = createWebhookRequest(req);
        ws.updateWhatsAppMessageStateEntry(sendRequest);
    }

    private void watiWebhook(HttpServletRequest req, HttpServletResponse res) throws Exception {
        var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        var sendRequest = createWebhookRequest(req);
        ws.updateWatiWhatsAppMessageStateEntry(sendRequest);
    }

    private void rasayelWebhook(HttpServletRequest req, HttpServletResponse res) throws Exception {
        // credentials are kept out of the log
        Map<String, String[]> params = new LinkedHashMap<>(req.getParameterMap());
        params.remove("pass");
        params.remove("clientSecret");
        NaMaLogger.info("**** Rasayel Webhook sent request, params: {0}", NamaJSON.toString(params));
        NaMaLogger.info("**** Rasayel Webhook sent request, headers: {0}", NamaJSON.toString(getHeaders(req)));

        var ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
        var sendRequest = createWebhookRequest(req);
        // The body is logged from the SendRequest rather than read again, because
        // createWebhookRequest has already consumed the request input stream.
        NaMaLogger.info("**** Rasayel Webhook sent request, body: {0}", NamaJSON.toString(sendRequest.getData()));

        ws.updateRasayelWhatsAppMessageStateEntry(sendRequest);
    }

    /**
     * Builds a map from each request header name to all of that header's values, kept in the order
     * the container enumerates the names.
     */
    private Map<String, List<String>> getHeaders(HttpServletRequest req) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        var headerNames = toList(req.getHeaderNames());
        for (var hn : headerNames) {
            var values = req.getHeaders(hn);
            var valueList = toList(values);
            map.put(hn, valueList);
        }
        return map;
    }

    /**
     * Drains an Enumeration into a new list. A null or empty enumeration yields an empty list,
     * never null.
     */
    private static <T> List<T> toList(Enumeration<T> e) {
        List<T> list = new ArrayList<>();
        if (e == null || !e.hasMoreElements())
            return list;

        while (e.hasMoreElements()) {
            var n = e.nextElement();
            list.add(n);
        }
        return list;
    }

    /**
     * Reads the entire body as UTF-8 text and carries it as the request data. Credentials come
     * from request parameters: user becomes the login id, pass is sent only as a hash, and
     * clientId and clientSecret become the API key and secret.
     */
    private static SendRequest<String> createWebhookRequest(HttpServletRequest req) throws IOException {
        String body = IOUtils.toString(req.getInputStream(), "utf-8");
        var sendRequest = new SendRequest<>(body);
        sendRequest.setLoginId(req.getParameter("user"));
        // Each optional credential is set only when its parameter is present and non-empty, so
        // absent values leave the SendRequest fields untouched.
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
