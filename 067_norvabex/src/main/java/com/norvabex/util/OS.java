/*
 * Detects, when the class loads, the window system, the operating system, the CPU architecture,
 * the Java major version and a numeric OS version, and stores them in constants. The static
 * helpers read these constants to pick platform-specific strings. A failure while parsing either
 * version is logged and leaves that value at 0, so version checks then fail for any positive
 * threshold.
 */
package com.norvabex.util;

import com.norvabex.NorvabexMessages;

import org.eclipse.core.runtime.Platform;
import org.slf4j.LoggerFactory;

public final class OS {

	public static final boolean CARBON = Platform.getWS().equals(Platform.WS_CARBON);

	public static final boolean COCOA = Platform.getWS().equals(Platform.WS_COCOA);

	public static final boolean GTK = Platform.getWS().equals(Platform.WS_GTK);

	public static final int JRE_VERSION;

	public static final boolean LINUX;

	public static final double OS_VERSION;

	public static final boolean OSX;

	public static final double OSX7 = 10.7;

	public static final boolean WIN;

	public static final double WIN6 = 6.0;

	public static final boolean X86_64 = Platform.getOSArch().equals(Platform.ARCH_X86_64);

	static {
		final String os = Platform.getOS();

		LINUX = Platform.OS_LINUX.equals(os);
		OSX = Platform.OS_MACOSX.equals(os);
		WIN = Platform.OS_WIN32.equals(os);

		int jreVersion = 0;
		try {
			// The major version is the number after "1." for old version strings, otherwise the
			// leading number. A missing property or a string without it is logged and leaves 0.
			final String[] versionParts = System.getProperty("java.version").split("[^0-9]");
			// '1.8.0_292' splits into 1, 8, 0 and 292 and yields 8, while '17.0.2' yields 17.
			jreVersion = Integer.parseInt("1".equals(versionParts[0]) && versionParts.length > 1 ? versionParts[1] : versionParts[0]);
		} catch (final Exception e) {
			LoggerFactory.getLogger(OS.class).error("Cannot parse JRE version", e);
		}
		JRE_VERSION = jreVersion;

		double osVersion = 0;
		try {
			final String propertyValue = System.getProperty("os.version");
			final StringBuilder sbValue = new StringBuilder();
			// Allows at most one Const.PERIOD. Parsing stops at a second one or at any other
			// character, so '12abc' keeps only 12.
			boolean fDot = true;
			for (int i = 0; i < propertyValue.length(); i++) {
				final char c = propertyValue.charAt(i);
				if (c >= '0' && c <= '9' || c == Const.PERIOD && fDot) {
					if (c == Const.PERIOD) {
						fDot = false;
					}
					sbValue.append(c);
				} else {
					break;
				}
			}
			// A null property fails in the loop and an empty prefix fails here. Both are caught
			// and leave the value at 0.
			osVersion = Double.parseDouble(sbValue.toString());
		} catch (final Exception e) {
			LoggerFactory.getLogger(OS.class).error("Cannot parse OS version", e);
		}
		OS_VERSION = osVersion;
	}

	/**
	 * A plain numeric comparison with OS_VERSION, so 6.1 against WIN6 gives true.
	 */
	public static boolean isVersionEqualOrNewerThan(final double version) {
		if (OS_VERSION >= version) {
			return true;
		}
		return false;
	}

	public static String mod1Key() {
		if (OSX) {
			return NorvabexMessages.OSHelper_mod1KeyOSX;
		}
		return NorvabexMessages.OSHelper_mod1Key;
	}

	/**
	 * The checks run in order. Windows 6.0 or newer matches WinVista before the plain Windows
	 * case, and OSX is chosen over GTK when both are true. Any other platform gets
	 * Const.EMPTY_STRING.
	 */
	public static String resourceSuffix() {
		if (WIN && isVersionEqualOrNewerThan(WIN6)) {
			return "WinVista";//$NON-NLS-1$
		} else if (WIN) {
			return "WinXP";//$NON-NLS-1$
		} else if (OSX) {
			return "MacOSX";//$NON-NLS-1$
		} else if (GTK) {
			return "Gnome";//$NON-NLS-1$
		}
		return Const.EMPTY_STRING;
	}

	private OS() {
	}
}
