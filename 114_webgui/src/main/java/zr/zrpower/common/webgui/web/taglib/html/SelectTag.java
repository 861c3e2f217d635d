/*
 * Renders a select element around its body. doStartTag writes the opening tag, works out the
 * selected values and publishes the tag in page scope so nested option tags can call isMatched.
 * doAfterBody keeps the buffered body, which holds the options they wrote, and doEndTag withdraws
 * the page attribute and writes that body followed by the closing tag. The calls must happen in
 * that container order.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * Renders a select element; the option tags inside it ask which values are selected.
 */
public class SelectTag extends BaseHandlerTag {
	/**
	 * One bundle shared by every instance, loaded once when the class is first used.
	 */
	private static MessageResources messages = MessageResources.getMessageResources(Constants.PACKAGE);

	protected String name = null;
	protected String property = null;
	protected String value = null;
	protected String multiple = null;
	protected String size = null;
	/**
	 * Filled in doStartTag from value or from the bean property; isMatched reads it while the body
	 * runs.
	 */
	protected String[] match = null;
	/**
	 * Holds the trimmed body between doAfterBody and doEndTag; it is null when there was no body.
	 */
	protected String saveBody = null;

	public static MessageResources getMessages() {
		return messages;
	}

	/**
	 * With indexed set, name "form", page index 1 and property "fruit", the tag starts as select
	 * name="form[1].fruit"; then come multiple, size, tabindex, handlers and styles, in that
	 * order.
	 */
	public int doStartTag() throws JspException {
		StringBuffer results = new StringBuffer("<select name=\"");
		if (indexed) {
			prepareIndex(results, name);
		}
		results.append(property).append('"');
		if (multiple != null) {
			results.append(" multiple=\"multiple\"");
		}
		if (size != null) {
			results.append(" size=\"").append(size).append('"');
		}
		if (tabindex != null) {
			results.append(" tabindex=\"").append(tabindex).append('"');
		}
		results.append(prepareEventHandlers());
		results.append(prepareStyles());
		results.append(getElementClose());
		ResponseUtils.write(pageContext, results.toString());

		// Must be set before the body is evaluated, or nested options find no select and write
		// nothing.
		pageContext.setAttribute(Constants.SELECT_KEY, this);
		// An explicit value wins over the bean. Otherwise a null name makes the lookup return
		// null, so match becomes {""} and only an empty-valued option is selected.
		if (value != null) {
			match = new String[] { value };
		} else {
			Object bean = RequestUtils.lookup(pageContext, name, property, null);
			// A String[] property supports several selected values, such as for a multiple select;
			// any other object is compared by its toString.
			if (bean instanceof String[]) {
				match = (String[]) bean;
			} else {
				match = new String[] { bean == null ? "" : bean.toString() };
			}
		}
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * Returning SKIP_BODY evaluates the body once; trimming drops the whitespace around the option
	 * tags.
	 */
	public int doAfterBody() throws JspException {
		if (bodyContent != null) {
			saveBody = bodyContent.getString().trim();
		}
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		// Removed first so option tags after this select cannot find it.
		pageContext.removeAttribute(Constants.SELECT_KEY);
		StringBuffer results = new StringBuffer();
		if (saveBody != null) {
			results.append(saveBody);
			// Cleared so the body is not written again if the handler is reused.
			saveBody = null;
		}
		results.append("</select>");
		ResponseUtils.write(pageContext, results.toString());
		return EVAL_PAGE;
	}

	/** Tells whether the option value is one of the selected values. */
	public boolean isMatched(String value) {
		if (match == null || value == null) {
			return false;
		}
		for (int i = 0; i < match.length; i++) {
			if (value.equals(match[i])) {
				return true;
			}
		}
		return false;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getProperty() { return property; }
	public void setProperty(String property) { this.property = property; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getMultiple() { return multiple; }
	public void setMultiple(String multiple) { this.multiple = multiple; }
	public String getSize() { return size; }
	public void setSize(String size) { this.size = size; }

	public void release() {
		super.release();
		match = null;
		multiple = property = size = value = saveBody = null;
		name = null;
	}
}
