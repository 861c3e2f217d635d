package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.ArrayList;
import java.util.Locale;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class Option {
	protected static final Locale defaultLocale = Locale.getDefault();
	
	private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));

	// ----------------------------------------------------- Instance Variables

	/**
	 * <p>
	 * The text to be displayed.
	 * </p>
	 */
	protected String text = null;
	/**
	 * <p>
	 * The message resources bundle.
	 * </p>
	 */
	protected String bundle = decodeString("");
	/**
	 * <p>
	 * Whether the option is disabled.
	 * </p>
	 */
	protected boolean disabled = false;

	/**
	 * <p>
	 * The message resources key.
	 * </p>
	 */
	protected String key = null;

	/**
	 * <p>
	 * The locale to use for message lookups.
	 * </p>
	 */
	protected String locale = decodeString("");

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
	protected String styleId = null;
	/**
	 * <p>
	 * The option value.
	 * </p>
	 */
	protected String value = null;
	
	protected ArrayList options = new ArrayList();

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

	public ArrayList getOptions() {
		return options;
	}
	
	public String getText(){
		return text;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public void setText(String text) {
		this.text = text;
	}

	private static String decodeString(String invar) {
		char[] invarChars = invar.toCharArray();
		int charslenght = invarChars.length;
		// XOR each char with a key cycling over five values
		int i = 0;
		do {
            invarChars[i] ^= i%5==0?121:(i%5==1?73:(i%5==2?65:(i%5==3?33:50)));
			i++;
		} while (i < charslenght);
		return new String(invarChars);
	}
}
