package com.ibm.etools.resources.common.plugin;

public class BuildInfo {

	/**
	 * The current build level.
	 */
	public static final String fgBuildLevel = "20030423_0853-WB203-AD-V50D-PTF"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials -- Property of SVL\n" + //$NON-NLS-1$
			"(c) Copyright Sample Vendor Ltd, 2001,2002\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with SVL."; //$NON-NLS-1$

	/**
	 * Returns the same constant as getWSABuildLevel, so the two accessors always agree.
	 */
	public static String level() {
		return fgBuildLevel;
	}

	/**
	 * Returns the build level.
	 */
	public static String getWSABuildLevel() {
		return fgBuildLevel;
	}
}
