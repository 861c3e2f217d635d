/*
 * Shared string, character and size constants. PATTERN_SEPARATOR reads OS.WIN, so using it runs
 * OS's static initializer.
 */
package com.norvabex.util;

public final class Const {

	/**
	 * Includes a trailing space.
	 */
	public static final String ASTERISK = "* ";

	public static final char AT = '@';

	public static final char BSLASH = '\\';

	public static final char COLON = ':';

	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

	public static final String EMPTY_STRING = "";

	public static final String FSLASH = "/";

	/**
	 * Binary multiples of 1024, held as long so GB does not overflow int.
	 */
	public static final long GB = 1024L * 1024L * 1024L;

	public static final String ICON_ROOT = "icons/";

	public static final long KB = 1024L;

	public static final long MB = 1024L * 1024L;

	public static final String NEW_LINE = System.getProperty("line.separator");

	public static final String PATTERN_SEPARATOR = OS.WIN ? ";" : ":";

	public static final char PERCENT = '%';

	public static final char PERIOD = '.';

	public static final String POUND = "#";

	public static final char QUOTE = '"';

	public static final String SPACE = " ";

	/**
	 * A backslash followed by 't', two characters, not a tab character.
	 */
	public static final String TAB = "\\t";

	private Const() {
	}
}
