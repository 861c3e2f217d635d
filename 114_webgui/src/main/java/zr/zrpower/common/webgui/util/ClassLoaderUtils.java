package zr.zrpower.common.webgui.util;

import java.io.InputStream;

/**
 * Finds resources through the thread's class loader, then through this library's.
 */
public class ClassLoaderUtils {
	public static InputStream getResourceAsStream(String path) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		InputStream in = loader == null ? null : loader.getResourceAsStream(path);
		return in != null ? in : ClassLoaderUtils.class.getClassLoader().getResourceAsStream(path);
	}
}
