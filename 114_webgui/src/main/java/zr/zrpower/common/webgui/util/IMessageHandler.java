package zr.zrpower.common.webgui.util;

import java.util.Iterator;

/**
 * Holds the messages of a request, all of them or by property.
 */
public interface IMessageHandler {
	Iterator getMessages();

	Iterator get(String property);
}
