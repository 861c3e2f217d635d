/*
 * JSP tag that builds a SelectCol and registers it with the enclosing grid tag. doStartTag finds
 * the grid in the page context, creates the column and publishes it so nested tags can add
 * options. doAfterBody keeps the trimmed body text. doEndTag calls getColObject to copy the tag
 * attributes onto the column, hands the head, column and sum cell objects to the grid, and removes
 * the published attribute.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.BaseGridTag;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;

public class SelectColTag extends ColTag {
	private String name;
	private String multiple;
	private String size;
	private String value;
	private String defaultText;
	private String doChange;
	private String doClick;
	private String doFocus;
	private String doBlur;
	private String bodyText = null;
	private SelectCol selectCol;

	/**
	 * The SelectCol is created per tag use before the grid lookup, so each column gets its own
	 * option list.
	 */
	public int doStartTag() throws JspException {
		this.selectCol = new SelectCol();
		setBaseGridTag((BaseGridTag) this.pageContext
				.getAttribute(decodeString("")));
		// Without an enclosing grid in page scope, the tag stores and throws a JspException
		// instead of rendering.
		if (getBaseGridTag() == null) {
			setException(new JspException(ColTag.getMessages()
					.getMessage(decodeString(""))));
			throw getException();
		}
		// The grid's name becomes the column's eventClass, which SelectCol places in its class and
		// event fragments.
		this.selectCol.setEventClass(getBaseGridTag().getName());
		this.pageContext.setAttribute(decodeString(""),
				this.selectCol);
		// Buffered evaluation makes the body available to doAfterBody through bodyContent.
		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() throws JspException {
		if (this.bodyContent == null) {
			return SKIP_BODY;
		}
		String vsBody = this.bodyContent.getString();
		if (vsBody == null) {
			vsBody = "";
		}
		this.bodyText = vsBody.trim();
		return SKIP_BODY;
	}

	/**
	 * The head, column and sum objects are added in this fixed order, and the page attribute set
	 * in doStartTag is then cleared.
	 */
	public int doEndTag() throws JspException {
		getBaseGridTag().addHeadCellObject(getHeadCellObject());
		getBaseGridTag().addColObject(getColObject());
		getBaseGridTag().addSumCellObject(getSumCellObject());
		this.pageContext.removeAttribute(decodeString(""));
		return EVAL_PAGE;
	}

	/**
	 * Copies the tag attributes onto the SelectCol; it runs from doEndTag, after nested tags have
	 * already added options.
	 */
	public Col getColObject() {
		this.selectCol.setMultiple(this.multiple);
		this.selectCol.setSize(this.size);
		this.selectCol.setWidth(getWidth());
		this.selectCol.setIndex(getIndex());
		this.selectCol.setXml(getXml());
		this.selectCol.setProperty(getProperty());
		this.selectCol.setStyle(getStyle());
		this.selectCol.setStyleClass(getStyleClass());
		this.selectCol.setTabindex(getTabindex());
		this.selectCol.setSelectedValue(getValue());
		this.selectCol.setEventHTML(getEventHTML());
		this.selectCol.setDoClick(this.doClick);
		// This default text lasts only until rendering, because getOptions replaces it with an
		// option's text whenever any option exists.
		this.selectCol.setHidTxtValue(getDefaultText());
		// With no name attribute, the property doubles as the name; this writes back into the
		// tag's own field.
		if (getName() == null) {
			setName(getProperty());
		}
		// The field name is the grid's property joined to this column's name by a separator
		// fragment, e.g. grid property "rows" and name "type".
		this.selectCol.setName(new StringBuffer().append(
				getBaseGridTag().getProperty()).append("").append(this.name)
				.toString());
		this.selectCol.setDoFocus(this.doFocus);
		this.selectCol.setDoBlur(this.doBlur);
		this.selectCol.setDoChange(this.doChange);
		return this.selectCol;
	}

	public String getDoFocus() {
		return this.doFocus;
	}

	public String getMultiple() {
		return this.multiple;
	}

	public String getName() {
		return this.name;
	}

	public String getSize() {
		return this.size;
	}

	public void setDoFocus(String focus) {
		this.doFocus = focus;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns an empty string for null, so SelectCol always receives non-null default text.
	 */
	public String getDefaultText() {
		if (this.defaultText == null) {
			return "";
		}
		return this.defaultText;
	}

	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}

	public String getDoBlur() {
		return this.doBlur;
	}

	public String getDoChange() {
		return this.doChange;
	}

	public String getDoClick() {
		return this.doClick;
	}

	public void setDoBlur(String sBlur) {
		this.doBlur = sBlur;
	}

	public void setDoChange(String sChange) {
		this.doChange = sChange;
	}

	public void setDoClick(String sClick) {
		this.doClick = sClick;
	}

	/**
	 * Same XOR scheme as in SelectCol, but with its own five keys, cycled by character index
	 * modulo 5.
	 */
	private static String decodeString(String pDataStr) {
		int iKey = 0;
		char[] dataArrays = pDataStr.toCharArray();
		for (int i = 0, len = dataArrays.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				iKey = 98;
				break;
			case 3:
				iKey = 30;
				break;
			case 1:
				iKey = 46;
				break;
			case 2:
				iKey = 94;
				break;
			default:
				iKey = 91;
			}
			dataArrays[i] = (char) (dataArrays[i] ^ iKey);
		}
		return new String(dataArrays);
	}
}
