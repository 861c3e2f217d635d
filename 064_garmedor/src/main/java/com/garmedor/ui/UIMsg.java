/*
 * Eclipse NLS holder: its static initializer loads com.garmedor.ui.messages and sets each public
 * static String field from the bundle key of the same name.
 */
package com.garmedor.ui;

import org.eclipse.osgi.util.NLS;

public class UIMsg extends NLS {
	private static final String BUNDLE_NAME = "com.garmedor.ui.messages"; //$NON-NLS-1$

	public static String FileDialog_delimiter;
	public static String FileDialog_encoding;
	public static String SecurePrefsUtil_stgModifiedText;
	public static String SecurePrefsUtil_stgModifiedTitle;
	public static String Shared_restart;

	static {
		NLS.initializeMessages(BUNDLE_NAME, UIMsg.class);
	}

	private UIMsg() {
	}
}
