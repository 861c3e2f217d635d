/*
 * Contract for a group of mobile operations keyed by operation name. The default methods look up a
 * handler by that name and dispatch to it.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.utilities.NaMaLogger;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Map;

public interface IServiceHandlerUtils {

    /**
     * Lookups use get, so an operation matches only when its name is equal to a key, case
     * included.
     */
    Map<String, IntegratorServiceHandler> getHandlers();

    default boolean canHandleRequest(String operation) {
        return getHandlers().get(operation) != null;
    }

    /**
     * An unknown operation is only logged, and the response is left empty.
     */
    default void handle(HttpServletRequest req, HttpServletResponse resp, String operationParameterName) throws Exception {
        String operation = req.getParameter(operationParameterName);
        if (canHandleRequest(operation)) {
            getHandlers().get(operation).handle(req, resp);
        } else {
            NaMaLogger.error("can not find handler for operation {0}", operation);
        }
    }
}
