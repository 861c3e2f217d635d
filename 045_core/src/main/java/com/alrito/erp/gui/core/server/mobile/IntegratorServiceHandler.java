/*
 * Single-method handler serving one mobile operation, so method references can register
 * operations.
 */
package com.alrito.erp.gui.core.server.mobile;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public interface IntegratorServiceHandler {
    void handle(HttpServletRequest req, HttpServletResponse resp) throws Exception;
}
