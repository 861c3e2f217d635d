/*
 * Chainable wrapper around a StringBuffer the caller supplies. Appends go straight into that
 * buffer, so the caller's reference and toString always show the current contents.
 */
package zr.zrpower.common.webgui.web.taglib.util;

/**
 * Wraps a StringBuffer that the tags fill with their HTML.
 */
public class StringBufferTool {
	private final StringBuffer buffer;

	public StringBufferTool(StringBuffer buffer) {
		this.buffer = buffer;
	}

	public StringBufferTool append(Object text) {
		buffer.append(text);
		return this;
	}

	/**
	 * appendln ends each text with a bare '\n', whatever the platform's line separator is.
	 */
	public StringBufferTool appendln(Object text) {
		buffer.append(text).append('\n');
		return this;
	}

	public StringBuffer getStringBuffer() {
		return buffer;
	}

	public String toString() {
		return buffer.toString();
	}
}
