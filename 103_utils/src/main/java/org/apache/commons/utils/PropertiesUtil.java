/*
 * Loads config.properties from the classpath once, on first lookup, and answers each later
 * getValue from that cache.
 */
package org.apache.commons.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 classpath 下的 config.properties
 */
public class PropertiesUtil {

	private static final String FILE = "config.properties";

	private static Properties properties;

	private static synchronized Properties load() {
		if (properties == null) {
			Properties p = new Properties();
			try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(FILE)) {
				if (in != null) {
					p.load(in);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Cached even when the file is missing or unreadable, so it is never re-read and its
			// keys stay null.
			properties = p;
		}
		return properties;
	}

	public static String getValue(String key) {
		return load().getProperty(key);
	}
}
