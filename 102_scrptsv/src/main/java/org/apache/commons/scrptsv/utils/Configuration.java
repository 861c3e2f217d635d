package org.apache.commons.scrptsv.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The custom feature flags and settings of a run, read from {@link Utilities#customFeatureFlagFile}
 * each time one is built. Without that file every flag is unset.
 */
public class Configuration {

	private final Properties flags = new Properties();

	public Configuration() {
		try (InputStream in = new FileInputStream(Utilities.customFeatureFlagFile)) {
			flags.load(in);
		} catch (IOException e) {
			// no flags file: every flag stays unset
		}
	}

	/**
	 * @return the flag's value, or null when it is not set
	 */
	public String getCustomConfigFlag(String flagName) {
		String value = flags.getProperty(flagName);
		return value == null ? null : value.trim();
	}
}
