/*
 * Loads signature.properties from the root of the classpath when the class is initialized, and
 * serves its values through the static getValue. If loading fails, an empty set is used instead,
 * so every key reads as null.
 */
package com.soldanix.signature.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 读取配置文件<br>
 * 直接调用getInstance()方法，再调用getValue获取配置值即可
 * 
 *
 */
public class ConfigFile {

	private static Log log = LogFactory.getLog(ConfigFile.class);

	/**
	 * This runs during class initialization, before properties is declared. Because properties has
	 * no initializer of its own, the value the constructor stores there is kept.
	 */
	private static ConfigFile instance = getInstance();

	private static Properties properties;

	/**
	 * Each new instance reloads the file into the shared static field, which replaces the values
	 * every caller sees.
	 */
	public ConfigFile() {

		try {
			properties = loadProperties();
		} catch (Exception ex) {
			log.error("Not able to load properties!!!");
			properties = new Properties();
			ex.printStackTrace();
		}
	}

	/**
	 * 获取ConfigFile实例
	 * 
	 * @return ConfigFile 的实例对象
	 */
	public static ConfigFile getInstance() {
		if (instance == null) {
			return new ConfigFile();
		} else {
			return instance;
		}
	}

	/**
	 * 获取配置文件内容<br>
	 * 该方法从类路径读取signature.properties文件
	 * 
	 * @return 配置文件内容数据
	 * @throws Exception
	 */
	public Properties loadProperties() throws Exception {
		Properties properties = new Properties();
		InputStream input = null;
		try {

			// 加载配置文件
			input = this.getClass().getResourceAsStream(
					"/signature.properties");
			properties.load(input);
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				input.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return properties;
	}

	/**
	 * 读取配置值
	 * 
	 * @param key
	 *            配置属性
	 * @return 配置结果
	 */
	public static String getValue(String key) {
		// Returns null for a key that is absent.
		return properties.getProperty(key);
	}
}
