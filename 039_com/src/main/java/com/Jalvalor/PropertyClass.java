/*
 * Wraps a Properties object that is loaded once, at construction, from a classpath resource, and
 * answers lookups from it.
 */
package com.Jalvalor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyClass {
	/**
	 * 属性操作对象
	 */
	private Properties per;
	
	public PropertyClass(String filename){
		/**读取Properties类的实例**/
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(filename);
		per = new Properties();
		try {
			// Load failures are only printed, so later lookups see only what was read, and a
			// missing key yields null.
			per.load(inputStream);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
	}
	
	public String getProperty(String name){
		return per.getProperty(name);
	}
}
