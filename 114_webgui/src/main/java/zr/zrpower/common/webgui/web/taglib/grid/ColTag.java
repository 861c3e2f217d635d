/*
 * Base for JSP column tags placed inside a grid. doStartTag finds the nearest enclosing
 * BaseGridTag, fails if there is none and skips the body. doEndTag then hands that grid, in order,
 * a head cell, the column object a subclass supplies and a sum cell, all built from the attributes
 * set on this tag. release clears those attributes and the found grid between uses.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.grid.edit.HeadCell;
import zr.zrpower.common.webgui.web.taglib.grid.edit.HideCell;
import zr.zrpower.common.webgui.web.taglib.grid.edit.SumCell;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * Base of the grid column tags: finds the enclosing grid and hands it the column's head, body and sum cells.
 */
public abstract class ColTag extends BodyTagSupport {
	/** Number of columns counted by the flex grid. */
	public static int counter = 0;

	/**
	 * Shared by every column tag and created once, when the class is initialized.
	 */
	private static MessageResources messages = MessageResources.getMessageResources(Constants.PACKAGE);

	private BaseGridTag baseGridTag = null;
	/**
	 * Keeps the error of a failed doStartTag so it can still be read through getException after
	 * the throw.
	 */
	private JspException exception = null;

	protected String name = null;
	protected String property = null;
	protected String caption = null;
	protected String width = null;
	protected String index = null;
	protected String xml = null;
	protected String style = null;
	protected String styleClass = null;
	protected String tabindex = null;
	protected String readonly = null;
	protected String disabled = null;
	protected String onclick = null;
	protected String onchange = null;
	protected String onfocus = null;
	protected String onblur = null;

	/** Returns the column object that renders the body cells. */
	public abstract Col getColObject() throws JspException;

	public static MessageResources getMessages() {
		return messages;
	}

	public int doStartTag() throws JspException {
		setBaseGridTag((BaseGridTag) findAncestorWithClass(this, BaseGridTag.class));
		if (getBaseGridTag() == null) {
			// No enclosing grid: the message for Constants.PACKAGE is stored and thrown, so the
			// tag cannot work outside a grid.
			setException(new JspException(messages.getMessage(Constants.PACKAGE)));
			throw getException();
		}
		// SKIP_BODY means the tag's body content is never evaluated; everything comes from its
		// attributes.
		return SKIP_BODY;
	}

	public int doEndTag() throws JspException {
		// Relies on doStartTag having set the grid. Each column tag adds exactly one head, body
		// and sum object, in this order.
		getBaseGridTag().addHeadCellObject(getHeadCellObject());
		getBaseGridTag().addColObject(getColObject());
		getBaseGridTag().addSumCellObject(getSumCellObject());
		return EVAL_PAGE;
	}

	public Cell getHeadCellObject() {
		HeadCell cell = new HeadCell();
		// The caption becomes the header text; name, width and style carry over as given and are
		// null when the attribute was not set.
		cell.setValue(caption);
		cell.setName(name);
		cell.setWidth(width);
		cell.setStyle(style);
		return cell;
	}

	public Cell getSumCellObject() throws JspException {
		// Only width and style are copied here, not name or caption.
		SumCell cell = new SumCell();
		cell.setWidth(width);
		cell.setStyle(style);
		return cell;
	}

	public Cell getHideCellObject() {
		HideCell cell = new HideCell();
		cell.setName(name);
		return cell;
	}

	/** Returns the event handler attributes of the column's controls. */
	public String getEventHTML() {
		// Example: onclick="go()" with disabled="TRUE" gives ' onclick="go()"
		// disabled="disabled"', each attribute led by a space. The "true" test ignores case, and
		// any other value adds nothing.
		StringBuffer html = new StringBuffer();
		appendAttribute(html, "onclick", onclick);
		appendAttribute(html, "onchange", onchange);
		if ("true".equalsIgnoreCase(disabled)) {
			html.append(" disabled=\"disabled\"");
		}
		return html.toString();
	}

	private void appendAttribute(StringBuffer html, String attribute, String value) {
		// A null value leaves the attribute out entirely, while an empty string still writes
		// attribute="".
		if (value != null) {
			html.append(' ').append(attribute).append("=\"").append(value).append('"');
		}
	}

	public BaseGridTag getBaseGridTag() { return baseGridTag; }
	public void setBaseGridTag(BaseGridTag baseGridTag) { this.baseGridTag = baseGridTag; }
	public JspException getException() { return exception; }
	public void setException(JspException exception) { this.exception = exception; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getProperty() { return property; }
	public void setProperty(String property) { this.property = property; }
	public String getCaption() { return caption; }
	public void setCaption(String caption) { this.caption = caption; }
	public String getWidth() { return width; }
	public void setWidth(String width) { this.width = width; }
	public String getIndex() { return index; }
	public void setIndex(String index) { this.index = index; }
	public String getXml() { return xml; }
	public void setXml(String xml) { this.xml = xml; }
	public String getStyle() { return style; }
	public void setStyle(String style) { this.style = style; }
	public String getStyleClass() { return styleClass; }
	public void setStyleClass(String styleClass) { this.styleClass = styleClass; }
	public String getTabindex() { return tabindex; }
	public void setTabindex(String tabindex) { this.tabindex = tabindex; }
	public String getReadonly() { return readonly; }
	public void setReadonly(String readonly) { this.readonly = readonly; }
	public String getDisabled() { return disabled; }
	public void setDisabled(String disabled) { this.disabled = disabled; }
	public String getOnclick() { return onclick; }
	public void setOnclick(String onclick) { this.onclick = onclick; }
	public String getOnchange() { return onchange; }
	public void setOnchange(String onchange) { this.onchange = onchange; }
	public String getOnfocus() { return onfocus; }
	public void setOnfocus(String onfocus) { this.onfocus = onfocus; }
	public String getOnblur() { return onblur; }
	public void setOnblur(String onblur) { this.onblur = onblur; }

	public void release() {
		// The container may reuse a tag instance, so every field goes back to null, including the
		// grid found for the previous use.
		super.release();
		baseGridTag = null;
		exception = null;
		name = property = caption = width = index = xml = style = styleClass = tabindex = null;
		readonly = disabled = onclick = onchange = onfocus = onblur = null;
	}
}
