package zr.zrpower.common.webgui.util;

import java.util.Iterator;

/**
 * Holds the errors of a request, all of them or by property.
 */
public interface IErrorHandler {
	Iterator getErrors();

	Iterator get(String property);
}
