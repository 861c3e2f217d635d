package org.apache.commons.util;

import java.util.regex.Pattern;

/**
 * String helpers of the transfer classes.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * @return the number in the text, or def when the text is no number
	 */
	public static int stringToInt(String text, int def) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * @return true when the pattern is null or matches the whole name
	 */
	public static boolean matcher(String name, Pattern pattern) {
		return pattern == null || pattern.matcher(name).matches();
	}

	/**
	 * @return the last part of a "/" separated path
	 */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
