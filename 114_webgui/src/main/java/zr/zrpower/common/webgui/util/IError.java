package zr.zrpower.common.webgui.util;

/**
 * Error shown by the tags: a message key, a default description and the values for its placeholders.
 */
public interface IError {
	String getKey();

	String getDesc();

	Object[] getValues();
}
