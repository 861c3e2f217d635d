package zr.zrpower.common.webgui.web.taglib.util;

import java.io.IOException;
import java.util.Properties;

/**
 * Global properties.
 */
public final class Global {
	/**
	 * The name where global properties loading.
	 */
	private static final String LOCATION = "global.properties";
	private static Properties properties;
	private static boolean hasLoad = false;

	/**
	 * Loads the global properties from the class path.
	 */
	public static Properties loadProperties(final String location) {
		properties = new Properties();
		try {
			properties.load((Global.globalClass == null ? (Global.globalClass = classForName("zr.zrpower.common.webgui.web.taglib.util.Global"))
					: Global.globalClass).getResourceAsStream(LOCATION));
		} catch (IOException e) {
			throw new WbBaseRuntimeException(LOCATION, e);
		}
		return properties;
	}

	private synchronized static void init() {
		if (!hasLoad) {
			loadProperties(LOCATION);
			hasLoad = true;
		}
	}

	/**
	 * Returns the global property for the given key.
	 */
	public static String getString(final String key) {
		if (!hasLoad) {
			init();
		}
		return properties.getProperty(key);
	}

	/**
	 * Returns the {@code Class} associated with the class or
	 * inteface with the given string name.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static Class globalClass;

}
