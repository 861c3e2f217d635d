package zr.zrpower.common.webgui.web.taglib.util;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * Writes tag output to the page and escapes HTML special characters.
 */
public class ResponseUtils {
	/** Flag read by the tag classes; false unless set. */
	public static boolean c;

	public static String filter(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			switch (ch) {
			case '<': result.append("&lt;"); break;
			case '>': result.append("&gt;"); break;
			case '&': result.append("&amp;"); break;
			case '"': result.append("&quot;"); break;
			case '\'': result.append("&#39;"); break;
			default: result.append(ch);
			}
		}
		return result.toString();
	}

	public static void write(PageContext pageContext, String text) throws JspException {
		try {
			pageContext.getOut().print(text);
		} catch (IOException e) {
			throw new JspException(e.toString(), e);
		}
	}
}
