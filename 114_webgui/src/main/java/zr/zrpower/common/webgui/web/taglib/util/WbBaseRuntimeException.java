package zr.zrpower.common.webgui.web.taglib.util;

/**
 * Unchecked exception thrown by the tag library.
 */
public class WbBaseRuntimeException extends RuntimeException {
	public WbBaseRuntimeException(String message) {
		super(message);
	}

	public WbBaseRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
