/*
 * Base for HTML control tags: it holds the attribute values the JSP sets through its setters and
 * turns them into HTML attribute text for subclasses to put into their opening tags.
 * prepareEventHandlers and prepareStyles each return a string of space-prefixed name="value"
 * pairs, leaving out null values, and prepareIndex writes an indexed name prefix. Values are
 * copied in without escaping. release returns every field to its initial value.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base of the HTML form tags: the attributes every control shares, written out as HTML.
 */
public abstract class BaseHandlerTag extends BodyTagSupport {
	/** Flags that the tag classes read; false unless set. */
	public static boolean skipFlag, skipChecks;

	protected String accesskey = null;
	protected String tabindex = null;
	/**
	 * When true, a subclass calls prepareIndex before writing the property, so the field name
	 * refers to one row of an iteration.
	 */
	protected boolean indexed = false;
	/**
	 * disabled and readonly are written as boolean HTML attributes by prepareEventHandlers, not by
	 * prepareStyles.
	 */
	protected boolean disabled = false;
	protected boolean readonly = false;
	protected String style = null;
	protected String styleClass = null;
	protected String styleId = null;
	protected String title = null;
	protected String onclick = null;
	protected String ondblclick = null;
	protected String onmouseover = null;
	protected String onmouseout = null;
	protected String onmousedown = null;
	protected String onmouseup = null;
	protected String onkeydown = null;
	protected String onkeyup = null;
	protected String onkeypress = null;
	protected String onchange = null;
	protected String onselect = null;
	protected String onfocus = null;
	protected String onblur = null;

	public String getAccesskey() { return accesskey; }
	public void setAccesskey(String accesskey) { this.accesskey = accesskey; }
	public String getTabindex() { return tabindex; }
	public void setTabindex(String tabindex) { this.tabindex = tabindex; }
	public boolean getIndexed() { return indexed; }
	public void setIndexed(boolean indexed) { this.indexed = indexed; }
	public boolean getDisabled() { return disabled; }
	public void setDisabled(boolean disabled) { this.disabled = disabled; }
	public boolean getReadonly() { return readonly; }
	public void setReadonly(boolean readonly) { this.readonly = readonly; }
	public String getStyle() { return style; }
	public void setStyle(String style) { this.style = style; }
	public String getStyleClass() { return styleClass; }
	public void setStyleClass(String styleClass) { this.styleClass = styleClass; }
	public String getStyleId() { return styleId; }
	public void setStyleId(String styleId) { this.styleId = styleId; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getOnclick() { return onclick; }
	public void setOnclick(String onclick) { this.onclick = onclick; }
	public String getOndblclick() { return ondblclick; }
	public void setOndblclick(String ondblclick) { this.ondblclick = ondblclick; }
	public String getOnmouseover() { return onmouseover; }
	public void setOnmouseover(String onmouseover) { this.onmouseover = onmouseover; }
	public String getOnmouseout() { return onmouseout; }
	public void setOnmouseout(String onmouseout) { this.onmouseout = onmouseout; }
	public String getOnmousedown() { return onmousedown; }
	public void setOnmousedown(String onmousedown) { this.onmousedown = onmousedown; }
	public String getOnmouseup() { return onmouseup; }
	public void setOnmouseup(String onmouseup) { this.onmouseup = onmouseup; }
	public String getOnkeydown() { return onkeydown; }
	public void setOnkeydown(String onkeydown) { this.onkeydown = onkeydown; }
	public String getOnkeyup() { return onkeyup; }
	public void setOnkeyup(String onkeyup) { this.onkeyup = onkeyup; }
	public String getOnkeypress() { return onkeypress; }
	public void setOnkeypress(String onkeypress) { this.onkeypress = onkeypress; }
	public String getOnchange() { return onchange; }
	public void setOnchange(String onchange) { this.onchange = onchange; }
	public String getOnselect() { return onselect; }
	public void setOnselect(String onselect) { this.onselect = onselect; }
	public String getOnfocus() { return onfocus; }
	public void setOnfocus(String onfocus) { this.onfocus = onfocus; }
	public String getOnblur() { return onblur; }
	public void setOnblur(String onblur) { this.onblur = onblur; }

	/** Writes the name prefix of an indexed control: the bean name and the index of the enclosing iteration. */
	protected void prepareIndex(StringBuffer handlers, String name) throws JspException {
		// The index comes from the page-scope attribute "index"; when it is absent, 0 is used.
		Object index = pageContext.getAttribute("index");
		// With name "rows" and index 2 the buffer gets "rows[2]."; with a null name it gets only
		// "[2]". The caller appends the property after it.
		if (name != null) {
			handlers.append(name);
		}
		handlers.append('[').append(index == null ? 0 : index).append(']');
		if (name != null) {
			handlers.append('.');
		}
	}

	/**
	 * Writes style, class, id and title in that fixed order; a null field adds nothing, so the
	 * result can be empty.
	 */
	protected String prepareStyles() {
		StringBuffer styles = new StringBuffer();
		prepareAttribute(styles, "style", style);
		prepareAttribute(styles, "class", styleClass);
		prepareAttribute(styles, "id", styleId);
		prepareAttribute(styles, "title", title);
		return styles.toString();
	}

	/**
	 * Writes the thirteen event attributes in a fixed order, then the disabled and readonly flags,
	 * so the output order stays the same whichever setters were called.
	 */
	protected String prepareEventHandlers() {
		StringBuffer handlers = new StringBuffer();
		prepareAttribute(handlers, "onclick", onclick);
		prepareAttribute(handlers, "ondblclick", ondblclick);
		prepareAttribute(handlers, "onmouseover", onmouseover);
		prepareAttribute(handlers, "onmouseout", onmouseout);
		prepareAttribute(handlers, "onmousedown", onmousedown);
		prepareAttribute(handlers, "onmouseup", onmouseup);
		prepareAttribute(handlers, "onkeydown", onkeydown);
		prepareAttribute(handlers, "onkeyup", onkeyup);
		prepareAttribute(handlers, "onkeypress", onkeypress);
		prepareAttribute(handlers, "onchange", onchange);
		prepareAttribute(handlers, "onselect", onselect);
		prepareAttribute(handlers, "onfocus", onfocus);
		prepareAttribute(handlers, "onblur", onblur);
		if (disabled) {
			handlers.append(" disabled=\"disabled\"");
		}
		if (readonly) {
			handlers.append(" readonly=\"readonly\"");
		}
		return handlers.toString();
	}

	/** Returns the event handler attributes and styles together, for the grid columns. */
	public String getEventHTML() {
		// Handlers come before styles, the same order SelectTag uses when it builds its opening
		// tag.
		return prepareEventHandlers() + prepareStyles();
	}

	/**
	 * Subclasses append this after all attributes; overriding it changes how every control's
	 * opening tag ends.
	 */
	protected String getElementClose() {
		return ">";
	}

	/**
	 * Only null is skipped: an empty string still writes name="", so that attribute appears in the
	 * output.
	 */
	private void prepareAttribute(StringBuffer buffer, String name, String value) {
		if (value != null) {
			buffer.append(' ').append(name).append("=\"").append(value).append('"');
		}
	}

	/**
	 * Restores every attribute field to its declared initial value after the superclass clears its
	 * own state, so no setting from one use is left in the handler.
	 */
	public void release() {
		super.release();
		accesskey = tabindex = style = styleClass = styleId = title = null;
		onclick = ondblclick = onmouseover = onmouseout = onmousedown = onmouseup = null;
		onkeydown = onkeyup = onkeypress = onchange = onselect = onfocus = onblur = null;
		indexed = disabled = readonly = false;
	}
}
