/*
 * Serves the shipordstatus integrator route: the constructor registers its one handler in the map
 * that getHandlers returns. The handler parses the request body as a JSON map, attaches the site
 * code, an entity type and credentials taken from parameters and headers, and passes it to the
 * Magento utility service's executeEntityFlow. A successful call is answered with the JSON string
 * "Done"; a failed one is thrown as NaMaServiceExcepption carrying the service result.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.ServiceResponse;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.core.server.mobile.IServiceHandlerUtils;
import com.alrito.erp.gui.core.server.mobile.IntegratorServiceHandler;
import com.alrito.erp.gui.core.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.valueobjects.DTOShippingStatusActionRequest;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class ShippingSiteHandler implements IServiceHandlerUtils {
    private final Map<String, IntegratorServiceHandler> handlers = new HashMap<>();

    public ShippingSiteHandler() {
        // Each instance fills its own map once here and getHandlers hands out that same map.
        handlers.put("shipordstatus", this::runEntityFlowForStatus);
    }

    private void runEntityFlowForStatus(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // The whole body is read as UTF-8 text and parsed into a map before the flow runs.
        Map<String, Object> payload = GenericValue.assistant.readJSON(IOUtils.toString(req.getInputStream(), StandardCharsets.UTF_8), Map.class);
        executeEntityFlow(req, payload);
        // Reached only after a successful flow, since failures throw out of executeEntityFlow.
        NamaJSON.write(resp, "Done");
    }

    private void executeEntityFlow(HttpServletRequest req, Map<String, Object> payload) {
        String code = req.getParameter("siteCode");
        if(ObjectChecker.isEmptyOrNull(code)) throw new RuntimeException("siteCode is empty");
        MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
        SendRequest<DTOShippingStatusActionRequest> request = new SendRequest<>();
        DTOShippingStatusActionRequest data = new DTOShippingStatusActionRequest();
        // entityType defaults to SalesInvoice when the parameter is missing or empty, and
        // putIfAbsent means a value already in the body wins over the parameter.
        String entityType = (String) ObjectChecker.getFirstNotEmptyObj(req.getParameter("entityType"), "SalesInvoice");
        payload.putIfAbsent("entityType", entityType);
        data.setData(payload);
        data.setSiteCode(code);
        request.setData(data);
        request.setLoginId(req.getParameter("user"));
        // The password is sent hashed by ServerStringUtils, and the API key falls back to the
        // clientId header when the apiKey header is missing or empty.
        request.setPasswordHash(ServerStringUtils.hash(req.getParameter("pass")));
        request.setApiKey((String) ObjectChecker.getFirstNotEmptyObj(req.getHeader("apiKey"), req.getHeader("clientId")));
        request.setApiSecret(req.getHeader("clientSecret"));

        ServiceResponse response = ws.executeEntityFlow(request);

        if(!response.succeded()) {
            throw new NaMaServiceExcepption(response.getResult());
        }
    }

    @Override
    public Map<String, IntegratorServiceHandler> getHandlers() {
        return handlers;
    }

}
