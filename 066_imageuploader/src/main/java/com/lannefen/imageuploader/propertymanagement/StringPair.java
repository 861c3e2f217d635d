/*
 * Mutable pair of strings, primary and secondary, that starts from the StringPairDefaults values
 * and keeps whatever its setters are given, null included.
 */
package com.lannefen.imageuploader.propertymanagement;

public final class StringPair {

	private String primary;

	private String secondary;

	public StringPair() {
		primary = StringPairDefaults.primary.defaultValue();
		secondary = StringPairDefaults.secondary.defaultValue();
	}

	public void setPrimary(final String value) {
		primary = value;
	}

	public String getPrimary() {
		return primary;
	}

	public void setSecondary(final String value) {
		secondary = value;
	}

	public String getSecondary() {
		return secondary;
	}
}
