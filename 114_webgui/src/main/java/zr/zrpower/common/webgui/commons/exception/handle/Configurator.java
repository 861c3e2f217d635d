/*
 * Loads a properties file into a HashMap, either by finding the path through ClassLoaderUtils or
 * by reading a given stream; a missing resource or a read failure becomes a BaseRuntimeException.
 */
package zr.zrpower.common.webgui.commons.exception.handle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import zr.zrpower.common.webgui.commons.exception.BaseRuntimeException;
import zr.zrpower.common.webgui.util.ClassLoaderUtils;

/**
 * Reads a properties file, from the class path or a stream, into a map.
 */
public class Configurator {
	public static HashMap readPropertyFile(String path) {
		InputStream in = ClassLoaderUtils.getResourceAsStream(path);
		if (in == null) {
			throw new BaseRuntimeException(path);
		}
		try {
			return readPropertyFile(in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// already read
			}
		}
	}

	public static HashMap readPropertyFile(InputStream in) {
		Properties properties = new Properties();
		try {
			properties.load(in);
		} catch (IOException e) {
			throw new BaseRuntimeException(e.toString(), e);
		}
		return new HashMap(properties);
	}
}
