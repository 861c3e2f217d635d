package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class OptionTag extends BodyTagSupport {
	private static final Locale defaultLocale = Locale.getDefault();
	
	private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));

	// ----------------------------------------------------- Instance Variables

	private String bodyText = null;
	/**
	 * <p>
	 * The message resources bundle.
	 * </p>
	 */
	private String bundle = decodeString("");

	/**
	 * <p>
	 * Whether the option is disabled.
	 * </p>
	 */
	private boolean disabled = false;

	/**
	 * <p>
	 * The message resources key.
	 * </p>
	 */
	private String key = null;

	/**
	 * <p>
	 * The locale to use for message lookups.
	 * </p>
	 */
	private String locale = decodeString("");

	/**
	 * <p>
	 * The style attribute for HTML element.
	 * </p>
	 */
	private String style = null;
	/**
	 * <p>
	 * The style class attribute for HTML element.
	 * </p>
	 */
	private String styleClass = null;
	/**
	 * <p>
	 * The style id attribute for HTML element.
	 * </p>
	 */
	private String styleId = null;
	/**
	 * <p>
	 * The option value.
	 * </p>
	 */
	private String value = null;

	// ----------------------------------------------------------- Properties

	/**
	 * <p>
	 * Return the bundle to use for message lookups.
	 * </p>
	 */
	public String getBundle() {
		return (this.bundle);
	}

	/**
	 * <p>
	 * Set the bundle to use for message lookups.
	 * </p>
	 * 
	 * @param bundle
	 *            The new message resources bundle
	 */
	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	public boolean getDisabled() {
		return (this.disabled);
	}

	/**
	 * <p>
	 * Set the disabled property.
	 * </p>
	 * 
	 * @param disabled
	 *            The new value for disabled
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * <p>
	 * Return the message resources key.
	 * </p>
	 */
	public String getKey() {
		return (this.key);
	}

	/**
	 * <p>
	 * Set the message resources key of the message to be displayed.
	 * </p>
	 * 
	 * @param key
	 *            The new message resources key
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * <p>
	 * Return the locale to use for message lookups.
	 * </p>
	 */
	public String getLocale() {
		return (this.locale);
	}

	/**
	 * <p>
	 * Set the locale to use for message lookups.
	 * </p>
	 * 
	 * @param locale
	 *            The new locale
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * <p>
	 * Return the style attribute for HTML element.
	 * </p>
	 */
	public String getStyle() {
		return (this.style);
	}

	/**
	 * <p>
	 * Set the style attribute for HTML element.
	 * </p>
	 * 
	 * @param style
	 *            The new style attribute
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * <p>
	 * Return the style class attribute for HTML element.
	 * </p>
	 */
	public String getStyleClass() {
		return (this.styleClass);
	}

	/**
	 * <p>
	 * Set the style class attribute for HTML element.
	 * </p>
	 * 
	 * @param styleclass
	 *            The new style class attribute
	 */
	public void setStyleClass(String styleclass) {
		this.styleClass = styleclass;
	}

	/**
	 * <p>
	 * Return the style id attribute for HTML element.
	 * </p>
	 */
	public String getStyleId() {
		return (this.styleId);
	}

	/**
	 * <p>
	 * Set the style id attribute for HTML element.
	 * </p>
	 * 
	 * @param styleid
	 *            The new style id
	 */
	public void setStyleId(String styleid) {
		this.styleId = styleid;
	}

	/**
	 * <p>
	 * Return the option value.
	 * </p>
	 */
	public String getValue() {
		return (this.value);
	}

	/**
	 * <p>
	 * Set the option value.
	 * </p>
	 * 
	 * @param value
	 *            The new option value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	// --------------------------------------------------------- Public Methods

	/**
	 * <p>
	 * Process the start of this tag.
	 * </p>
	 * 
	 * @exception JspException
	 *                if a JSP exception has occurred
	 */
	public int doStartTag() throws JspException {

		// Initialize body text value
		bodyText = null;

		return (EVAL_BODY_BUFFERED);
	}

	/**
	 * <p>
	 * Save any body text of this tag as a string, then ignore evaluating it.
	 * </p>
	 * 
	 * @exception JspException
	 *                if a JSP exception has occurred
	 */
	public int doAfterBody() throws JspException {
		boolean enabledFlag = EditGridTag.enabledFlag;

		// Save the body content for later
		if(!enabledFlag && bodyContent == null) return (SKIP_BODY);
		String body = bodyContent.getString();
		if (!enabledFlag) {
			if (body == null) return (SKIP_BODY);
			body = body.trim();
		}

		if(enabledFlag) return body.length();
		if(body.length() > 0)
			bodyText = body;
		return (SKIP_BODY);
	}

	public int doEndTag() throws JspException {
		SelectCol select = (SelectCol) pageContext
				.getAttribute(decodeString(""));
		if (select == null) {
			JspException e = new JspException(messageResources
					.getMessage(decodeString("")));
			throw e;
		}
		Option option = new Option();
		option.setValue(getValue()); // optionTage标签的value属性
		option.setText(text()); // optionTage标签的内容
		select.addOptions(option);

		return EVAL_PAGE;
	}

	/**
	 * <p>
	 * Release all allocated resources.
	 * </p>
	 */
	public void release() {

		super.release();
		bundle = decodeString("");
		disabled = false;
		key = null;
		locale = decodeString("");
		style = null;
		styleClass = null;
		bodyText = null;
		value = null;

	}

	// ------------------------------------------------------ Protected Methods

	/**
	 * <p>
	 * Return the saved body text, or a default text when there is none.
	 * </p>
	 */
	protected String text() {

		if (bodyText != null)
			return (bodyText);
		else
			return decodeString("");

	}

	private static String decodeString(String invar) {
		char[] invarChars = invar.toCharArray();
		int charslenght = invarChars.length;
		// XOR each char with a key cycling over five values
		int i = 0;
		do {
            invarChars[i] ^= i%5==0?43:(i%5==1?45:(i%5==2?114:(i%5==3?27:119)));
			i++;
		} while (i < charslenght);
		return new String(invarChars);
	}
}
