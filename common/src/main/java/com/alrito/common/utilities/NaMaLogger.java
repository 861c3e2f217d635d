/*
 * Sends formatted messages to three java.util.logging loggers, a general one, one for the user
 * interface and one for security, at SEVERE for errors, WARNING for warnings and security events,
 * and INFO otherwise.
 */
package com.alrito.common.utilities;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The program's log, over java.util.logging; messages take {0}, {1}... arguments. */
public class NaMaLogger {

	private static final Logger LOG = Logger.getLogger("nama");
	private static final Logger GUI = Logger.getLogger("nama.gui");
	private static final Logger SECURITY = Logger.getLogger("nama.security");

	public static void error(Throwable e) {
		LOG.log(Level.SEVERE, e.getMessage(), e);
	}

	public static void error(String message, Object... args) {
		LOG.log(Level.SEVERE, format(message, args));
	}

	public static void error(String message, Throwable e) {
		LOG.log(Level.SEVERE, message, e);
	}

	public static void guiError(Throwable e) {
		GUI.log(Level.SEVERE, e.getMessage(), e);
	}

	public static void guiError(String message, Object... args) {
		GUI.log(Level.SEVERE, format(message, args));
	}

	public static void info(String message, Object... args) {
		LOG.info(format(message, args));
	}

	public static void warn(String message, Object... args) {
		LOG.warning(format(message, args));
	}

	public static void security(String message, Object... args) {
		SECURITY.warning(format(message, args));
	}

	private static String format(String message, Object... args) {
		// Without arguments the message goes out as written, with its braces and quotes unparsed.
		if (message == null || args == null || args.length == 0)
			return message;
		// Quotes are doubled because MessageFormat would read a lone quote as the start of literal
		// text and leave the placeholders after it unfilled.
		return MessageFormat.format(message.replace("'", "''"), args);
	}
}
