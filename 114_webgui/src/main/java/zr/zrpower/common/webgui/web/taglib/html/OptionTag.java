package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class OptionTag extends BodyTagSupport {

    // ----------------------------------------------------- Instance Variables


    /**
     * The default locale.
     */
    private static final Locale locale = Locale.getDefault();

    /**
     * The message resources for this package.
     */
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));

    /**
     * Should the option be rendered as disabled?
     */
    private boolean disabled = false;

    /**
     * The key of the text to be displayed by this option.
     */
    private String key = null;

    /**
     * The style attribute associated with this tag.
     */
    private String style = null;

    /**
     * The style class attribute associated with this tag.
     */
    private String styleClass = null;

    /**
     * The style identifier associated with this tag.
     */
    private String styleId = null;

    /**
     * The body text after evaluating the tag body
     */
    private String bodyText 	= null;


    /**
     * The value to be rendered when this option is selected.
     */
    private String value = null;


    // --------------------------------------------------------- Public Methods

    public int doAfterBody() throws JspException {
        if (bodyContent != null) {
            String content = bodyContent.getString();
            if (content != null) {
                content = content.trim();
                if (content.length() > 0) {
                    bodyText = content;
                }
            }
        }
        return (SKIP_BODY);
    }


    public int doEndTag() throws JspException {

        // Is there a containing select tag?
        SelectTag selectTag = (SelectTag) pageContext.getAttribute(decrypt(""));
        if (selectTag == null) {
            return EVAL_PAGE;
        }

        // Render the beginning of this option element
		StringBuffer results = new StringBuffer();
        results.append(decrypt(""));
        results.append(ResponseUtils.filter(value));
		results.append("");

        // Render the disabled and selected markers (if appropriate)
		if (disabled)
			results.append(decrypt(""));
		boolean selected = selectTag.isMatched(value);
		if (selected)
			results.append(decrypt(""));
		if (style != null) {
			results.append(decrypt(""));
			results.append(style);
			results.append("");
		}
		if (styleId != null) {
			results.append(decrypt(""));
			results.append(styleId);
			results.append("");
		}
		if (styleClass != null) {
			results.append(decrypt(""));
			results.append(styleClass);
			results.append("");
		}
		results.append("");

        // Calculate the option text
		String text = text();

        // Render the option text if there is any
		if (text != null) {
			results.append(text);
			results.append(decrypt(""));
		} else {
            results.append(value);
            results.append(decrypt(""));
        }

		// Render this element to our writer
		ResponseUtils.write(pageContext, results.toString());

		return (EVAL_PAGE);
	}


	public int doStartTag() throws JspException {

		bodyText = null;

		return (EVAL_BODY_BUFFERED);

	}

	public boolean getDisabled() {

		return (this.disabled);

	}

	public String getKey() {

		return (this.key);

    }

	public String getStyle() {

		return (this.style);

	}

	public String getStyleClass() {

		return (this.styleClass);

	}

	public String getStyleId() {

		return (this.styleId);

	}

	public String getValue() {

		return (this.value);

	}

    public void release() {
		super.release();
		this.disabled = false;
		this.key = null;
		this.style = null;
		this.styleClass = null;
		this.styleId = null;
		this.value = null;
	}

	public void setDisabled(boolean disabled) {

		this.disabled = disabled;

	}

	public void setKey(String key) {

		this.key = key;

	}

	public void setStyle(String style) {

		this.style = style;

	}

	public void setStyleClass(String styleClass) {

		this.styleClass = styleClass;

	}

	public void setStyleId(String styleId) {

		this.styleId = styleId;

	}

	public void setValue(String value) {

		this.value = value;

	}

    // -------------------------------------------------------- Protected Methods

    /**
     * Return the option text: the body text if present, else the string
     * for the key, else an empty string.
     *
     * @exception JspException if a JSP exception occurs
     */
    protected String text() throws JspException {

		String text = "";
		if (bodyText != null)
			text = bodyText;
		else if (key != null)
			text = Global.getString(this.key);

		return (text);

	}

    private static String decrypt(String s){
        char[] c = s.toCharArray();
        for(int i = 0, len = c.length; i < len; i++){
            switch(i%5){
                case 0:
                    c[i] = (char)(c[i]^0x2a);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x5);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x63);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x3e);
                    break;
                case 4:
                    c[i] = (char)(c[i]^0x6f);
                    break;
            }
        }
        return new String(c);
    }
}
