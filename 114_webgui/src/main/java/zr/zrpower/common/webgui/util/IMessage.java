package zr.zrpower.common.webgui.util;

/**
 * Message shown by the tags: a message key, a default description and the values for its placeholders.
 */
public interface IMessage {
	String getKey();

	String getDesc();

	Object[] getValues();
}
