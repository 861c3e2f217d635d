package com.obvivia.common.open;

import org.tinylog.Logger;

/**
 * Logs an exception together with its root cause.
 */
public final class ExceptionCause {

	private ExceptionCause() {
	}

	public static void log(Exception e) {
		Throwable cause = e;
		while (cause.getCause() != null && cause.getCause() != cause) {
			cause = cause.getCause();
		}
		Logger.error(e, "Cause: {}", cause);
	}
}
