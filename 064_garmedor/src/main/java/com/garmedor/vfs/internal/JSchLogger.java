/*
 * Sends JSch's internal log output to SLF4J under one category. DEBUG, INFO and WARN map to the
 * same SLF4J levels, and every other JSch level maps to error.
 */
package com.garmedor.vfs.internal;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Logger;

import org.slf4j.LoggerFactory;

public final class JSchLogger implements Logger {

	/**
	 * Installs one instance as JSch's process-wide logger, so all JSch output goes to the
	 * "com.garmedor.jsch" category.
	 */
	public static final void setupLogger() {
		JSch.setLogger(new JSchLogger());
	}
	
	public boolean isEnabled(int level) {
		// Uses the same level mapping as log(), so a level is reported enabled exactly when log()
		// would emit it through an enabled SLF4J level.
		switch (level) {
		case Logger.DEBUG:
			return log.isDebugEnabled();
		case Logger.INFO:
			return log.isInfoEnabled();
		case Logger.WARN:
			return log.isWarnEnabled();
		default:
			return log.isErrorEnabled();
		}
	}

	public void log(int level, String message) {
		switch (level) {
		case Logger.DEBUG:
			log.debug(message);
			break;
		case Logger.INFO:
			log.info(message);
			break;
		case Logger.WARN:
			log.warn(message);
			break;
		default:
			log.error(message);
			break;
		}
	}
	
	private static final org.slf4j.Logger log = LoggerFactory.getLogger("com.garmedor.jsch"); //$NON-NLS-1$
	
}
