/*
 * Loads key=value pairs from a stream into a Properties table and answers lookups by dotted keys,
 * reading only the part after the first dot. Any I/O failure while loading is rethrown as
 * ConfigurationException.
 */
package org.apache.commons.configuration;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class INIConfiguration  {
	private Properties properties;

	public INIConfiguration(InputStream propertyInputStream) throws ConfigurationException {
		this.properties = new Properties();
		try {
			this.properties.load(propertyInputStream);
		} catch (FileNotFoundException e) {
			throw new ConfigurationException("Unable to load properties", e);
		} catch (IOException e) {
			throw new ConfigurationException("Unable to load properties", e);
		}
		
	}
	
	public String getString(String key) {
		// strip main key off
		String propName = key.substring(key.indexOf('.') +1);
		return this.properties.getProperty(propName);
	}
	
	public String getString(String key, String defaultValue) {
		String ret;
		// strip main key off
		String propName = key.substring(key.indexOf('.') +1);
		ret = this.properties.getProperty(propName);
		if (ret == null) {
			return defaultValue;
		} else {
			return ret;
		}

	}
	
	public int getInt(String key, int defaultValue) {
		String ret;
		// strip main key off
		String propName = key.substring(key.indexOf('.') +1);
		ret = this.properties.getProperty(propName);
		if (ret == null) {
			return defaultValue;
		} else {
			// A value that is present but not numeric throws NumberFormatException instead of
			// falling back to the default.
			return Integer.parseInt(ret);
		}
	}
}
