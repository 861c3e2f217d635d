package com.alrito.common.utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import com.alrito.common.utils.GeneralSettings;

/**
 * Sets up the program's log: to the console, and each of NaMaLogger's loggers to its file of AppLogFiles; debug mode
 * (setting debug-mode) logs everything.
 */
public class LoggingConfigurator {

	private static boolean configured;
	/** The loggers set up here, kept: java.util.logging holds a logger only weakly, and would drop it with its handlers. */
	private static final Map<String, Logger> loggers = new HashMap<>();

	public static synchronized void configureUsingCode(boolean force) {
		if (configured && !force)
			return;
		configured = true;
		Logger log = loggers.computeIfAbsent("nama", Logger::getLogger);
		Level level = isInDebugMode() ? Level.ALL : Level.INFO;
		log.setLevel(level);
		if (log.getHandlers().length == 0) {
			ConsoleHandler handler = new ConsoleHandler();
			handler.setLevel(level);
			log.addHandler(handler);
		}
		AppLogFiles.LOGS_OF_LOGGERS.forEach((logger, name) -> logToFile(loggers.computeIfAbsent(logger, Logger::getLogger), AppLogFiles.fileOf(name), level));
	}

	/** The logger's records go to the end of the file (in place of the file that it was given before), each written at once. */
	private static void logToFile(Logger logger, File file, Level level) {
		for (Handler handler : logger.getHandlers())
			if (handler instanceof FileLog) {
				logger.removeHandler(handler);
				handler.close();
			}
		try {
			file.getParentFile().mkdirs();
			FileLog handler = new FileLog(new FileOutputStream(file, true));
			handler.setLevel(level);
			logger.addHandler(handler);
		} catch (IOException e) {
			logger.log(Level.WARNING, "Can't write the log file " + file, e);
		}
	}

	private static final class FileLog extends StreamHandler {
		FileLog(FileOutputStream out) {
			super(out, new SimpleFormatter());
		}

		@Override
		public synchronized void publish(LogRecord record) {
			super.publish(record);
			flush();
		}
	}

	public static boolean isInDebugMode() {
		return Boolean.TRUE.equals(GeneralSettings.getPropertyBoolean("debug-mode"));
	}
}
