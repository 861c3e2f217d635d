package zr.zrpower.common.webgui.web.taglib.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Message bundle read from a properties file on the class path.
 */
public class MessageResources {
	/** Flags that the tag classes read and flip; all false unless set. */
	public static boolean toggle, toggleFlag, stateFlag, flag, switched, toggled, toggleBypass,
			switchFlag, res, invertFlag, h, debug, bypassToggle, advanceMode;

	private static final Map resources = new HashMap();

	private final Properties messages = new Properties();

	protected MessageResources(String config) {
		InputStream in = MessageResources.class.getClassLoader()
				.getResourceAsStream(config.replace('.', '/') + ".properties");
		if (in != null) {
			try {
				try {
					messages.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new WbBaseRuntimeException(config, e);
			}
		}
	}

	public static synchronized MessageResources getMessageResources(String config) {
		MessageResources resource = (MessageResources) resources.get(config);
		if (resource == null) {
			resource = new MessageResources(config);
			resources.put(config, resource);
		}
		return resource;
	}

	/** Returns the message for the key with its arguments filled in, or null when there is none. */
	public String getMessage(String key, Object... args) {
		String message = messages.getProperty(key);
		if (message == null || args.length == 0) {
			return message;
		}
		return MessageFormat.format(message, args);
	}
}
