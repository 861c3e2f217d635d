/*
 * Configures the "nama" logger once per run. The first call sets its level from the debug-mode
 * setting and adds a console handler if the logger has none. Later calls do nothing unless force
 * is true.
 */
package com.alrito.common.utilities;

import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.alrito.common.utils.GeneralSettings;

/** Sets up the program's log; debug mode (setting debug-mode) logs everything. */
public class LoggingConfigurator {

	private static boolean configured;

	public static synchronized void configureUsingCode(boolean force) {
		if (configured && !force)
			return;
		// The flag is set before the work, and the method is synchronized, so concurrent first
		// calls configure only once.
		configured = true;
		Logger log = Logger.getLogger("nama");
		Level level = isInDebugMode() ? Level.ALL : Level.INFO;
		log.setLevel(level);
		// A handler is added only when none exists, so a forced reconfigure changes levels without
		// doubling console output. A handler that already exists keeps its old level.
		if (log.getHandlers().length == 0) {
			ConsoleHandler handler = new ConsoleHandler();
			handler.setLevel(level);
			log.addHandler(handler);
		}
	}

	public static boolean isInDebugMode() {
		// A missing setting or a false value both count as not in debug mode.
		return Boolean.TRUE.equals(GeneralSettings.getPropertyBoolean("debug-mode"));
	}
}
