package com.alrito.upgrader;

import java.util.Locale;

/** The operating system this runs on. */
public class Platform {

	private static String os() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
	}

	public static boolean isWindows() {
		return os().contains("win");
	}

	public static boolean isLinux() {
		return os().contains("linux");
	}
}
