/*
 * A button for a search form whose style class and onclick are filled in from the static
 * SearchTag.skipFlag. While the flag is false, an unset style class falls back to a Global
 * default, and the action attribute is wrapped into a script and added to onclick. While it is
 * true, the attributes come back unchanged. The body is included once, and the page continues
 * after the tag.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.html.ButtonTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;

public class SearchButtonTag extends ButtonTag {
	private static final String blank = "";
	private String action;

	/**
	 * With skip off and no attribute, the Global default is used; a set attribute is returned as
	 * is.
	 */
	public String getStyleClass() {
		String tmp = super.styleClass;
		if (!SearchTag.skipFlag) {
			if (tmp == null) {
				tmp = Global.getString(resourceKey(""));
			} else {
				tmp = super.styleClass;
			}
		}
		return tmp;
	}

	/**
	 * With skip off, the wrapped action follows any existing onclick, e.g. onclick "a();" comes
	 * first and the wrapped action is appended right after it.
	 */
	public String getOnclick() {
		String tmp = super.onclick;
		if (!SearchTag.skipFlag) {
			if (tmp == null) {
				tmp = wrapHandler(this.action);
			} else {
				tmp = new StringBuffer().append(super.onclick).append(
						wrapHandler(this.action)).toString();
			}
		}
		return tmp;

	}

	/**
	 * Places the handler between one leading resource string and seven trailing ones; a null
	 * handler is appended as the text "null" by StringBuffer.
	 */
	private String wrapHandler(String handler) {
		StringBuffer str = new StringBuffer();
		str.append(resourceKey(""));
		str.append(handler);
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		str.append(resourceKey(""));
		return str.toString();
	}

	/**
	 * Ignores the parent's return value and always includes the body.
	 */
	public int doStartTag() throws JspException {
		super.doStartTag();
		return super.EVAL_BODY_INCLUDE;
	}

	/**
	 * Process the end of this tag.
	 * @exception JspException if a JSP exception has occurred
	 */
	public int doEndTag() throws JspException {

		super.doEndTag();
		return super.EVAL_PAGE;
	}

	/**
	 * SKIP_BODY ends body evaluation after its first pass.
	 */
	public int doAfterBody() throws JspException {

		super.doAfterBody();
		return super.SKIP_BODY;
	}

	/**
	 * @return Returns the action.
	 */
	public String getAction() {
		return action;
	}
	/**
	 * @param action The action to set.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {

		super.release();
		// Clears action so a pooled handler instance does not carry it into its next use.
		action = null;

	}

	/**
	 * Per-character XOR with masks 7, 20, 42, 105, 8, cycling by position mod 5.
	 */
	private static String resourceKey(String varname) {
		char[] held = varname.toCharArray();
		int length = held.length;
		int pos = 0;
		// XOR each character with a five-step rolling key
		do {
			int mask;
			switch (pos % 5) {
			case 0:
				mask = 7;
				break;
			case 1:
				mask = 20;
				break;
			case 2:
				mask = 42;
				break;
			case 3:
				mask = 105;
				break;
			default:
				mask = 8;
				break;
			}
			held[pos] = (char) (held[pos] ^ mask);
			pos++;
		} while (pos < length);
		return new String(held);
	}
}
