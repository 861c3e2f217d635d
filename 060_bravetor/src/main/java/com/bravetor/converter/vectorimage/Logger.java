package com.bravetor.converter.vectorimage;

/**
 * The converter's messages on standard error. The verbose level chooses how many show: 0 only
 * errors, 1 warnings too, 2 and above debug messages too.
 */
public class Logger {

	private static int verboseLevel = 0;

	private Logger() {
	}

	public static void setVerboseLevel(int level) {
		verboseLevel = level;
	}

	public static void logErrorString(String message) {
		System.err.println("[ERROR] " + message);
	}

	public static void logWarnString(String message) {
		if (verboseLevel >= 1) {
			System.err.println("[WARNING] " + message);
		}
	}

	public static void logDebugString(String message) {
		if (verboseLevel >= 2) {
			System.err.println("[DEBUG] " + message);
		}
	}
}
