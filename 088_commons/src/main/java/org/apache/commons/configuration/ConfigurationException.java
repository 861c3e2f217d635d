/*
 * Checked exception that reports a configuration failure, with an optional message and underlying
 * cause.
 */
package org.apache.commons.configuration;

public class ConfigurationException  extends Exception {
	private static final long serialVersionUID = -6304369196262449808L;

	public ConfigurationException() {
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
