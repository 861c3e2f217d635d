/*
 * Bridges the platform log to SLF4J. Each status becomes one line, prefixed with the plugin id in
 * brackets, and is sent with the status's exception at the level matching its severity.
 */
package com.norvabex.util.logging;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.slf4j.Logger;

/**
 * Passes the Eclipse platform log on to a logger, at the level of each status's severity.
 */
public class HookLogListener implements ILogListener {
    private final Logger logger;

    public HookLogListener(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void logging(IStatus status, String plugin) {
        // For example, plugin "p" and message "m" give "[p] m".
        final String message = "[" + plugin + "] " + status.getMessage();
        final Throwable exception = status.getException();
        switch (status.getSeverity()) {
        case IStatus.ERROR:
            logger.error(message, exception);
            break;
        case IStatus.WARNING:
            logger.warn(message, exception);
            break;
        case IStatus.INFO:
            logger.info(message, exception);
            break;
        // Any other severity, such as OK or CANCEL, goes to debug.
        default:
            logger.debug(message, exception);
        }
    }
}
