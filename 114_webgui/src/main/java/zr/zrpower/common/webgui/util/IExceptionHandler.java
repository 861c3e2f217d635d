package zr.zrpower.common.webgui.util;

import java.util.Map;

/**
 * Holds the exceptions of a request, keyed by property.
 */
public interface IExceptionHandler {
	Map getExceptions();

	Exception get(String property);
}
