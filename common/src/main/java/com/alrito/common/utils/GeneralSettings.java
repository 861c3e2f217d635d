package com.alrito.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The installation's settings: the properties file named by the system property nama.settings
 * (nama-settings.properties in the working directory by default), where a system property of the same
 * name overrides a value. Addresses of servers come from here, so tests point them at this machine.
 */
public class GeneralSettings {

	private static Properties properties;

	private static synchronized Properties properties() {
		if (properties == null) {
			Properties loaded = new Properties();
			File file = new File(System.getProperty("nama.settings", "nama-settings.properties"));
			if (file.isFile())
				try (InputStream in = Files.newInputStream(file.toPath())) {
					loaded.load(in);
				} catch (IOException e) {
					throw new IllegalStateException("Can't read settings " + file, e);
				}
			properties = loaded;
		}
		return properties;
	}

	/** Reads the settings file again. */
	public static synchronized void reset() {
		properties = null;
	}

	public static String getProperty(String key) {
		String value = System.getProperty(key);
		return value != null ? value : properties().getProperty(key);
	}

	public static Boolean getPropertyBoolean(String key) {
		String value = getProperty(key);
		return value == null || value.isBlank() ? null : Boolean.valueOf(value.trim());
	}

	public static synchronized void setProperty(String key, String value) {
		properties().setProperty(key, value);
	}

	private static String get(String key, String defaultValue) {
		String value = getProperty(key);
		return value == null || value.isBlank() ? defaultValue : value.trim();
	}

	/** The back-end server's address. */
	public static String getServerAddress() {
		return get("server-address", "http://localhost:8080/erp");
	}

	/** The GUI server's own address when set. */
	public static String getGuiServerURLWithoutFallBack() {
		return getProperty("gui-server-url");
	}

	public static String getGuiServerURL() {
		return get("gui-server-url", "http://localhost:8080/");
	}

	/** The vendor's licence and update site. */
	public static String fetchNlmAlritoUrl() {
		return get("nlm-url", "http://localhost:8080");
	}

	/** The vendor's support site. */
	public static String fetchCrmAlritoUrl() {
		return get("crm-url", "http://localhost:8080");
	}

	public static String getCustomerName() {
		return get("customer-name", "customer");
	}

	public static String getDBName() {
		return getProperty("db-name");
	}

	public static String getSubRelease() {
		return get("sub-release", "");
	}

	public static String getTomcatServiceName() {
		return get("tomcat-service-name", "Tomcat");
	}

	public static String getTempFolder() {
		return get("temp-folder", System.getProperty("java.io.tmpdir"));
	}

	public static boolean isShowDetailedErrors() {
		return Boolean.TRUE.equals(getPropertyBoolean("show-detailed-errors"));
	}
}
