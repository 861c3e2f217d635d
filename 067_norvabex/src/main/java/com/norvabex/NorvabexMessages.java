package com.norvabex;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the library, from messages.properties beside this class.
 */
public class NorvabexMessages extends NLS {
	private static final String BUNDLE_NAME = "com.norvabex.messages"; //$NON-NLS-1$

	public static String OSHelper_mod1Key;
	public static String OSHelper_mod1KeyOSX;

	static {
		NLS.initializeMessages(BUNDLE_NAME, NorvabexMessages.class);
	}

	private NorvabexMessages() {
	}
}
