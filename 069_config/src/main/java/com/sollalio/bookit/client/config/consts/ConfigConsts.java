/*
 * Holds the relative paths of the client's properties file and ini file.
 */
package com.sollalio.bookit.client.config.consts;

public class ConfigConsts {

	public static final String CONFIG_CLIENT_BOOKIT_PROPERTIES = ".\\config\\client\\bookit.properties";

	public static final String BOOKIT_INI = "bookit.ini";
}
