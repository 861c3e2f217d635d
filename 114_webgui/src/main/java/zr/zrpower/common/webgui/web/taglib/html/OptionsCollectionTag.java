package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.CollectionTool;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class OptionsCollectionTag extends TagSupport {


    // ----------------------------------------------------- Instance Variables


    /**
     * The message resources for this package.
     */
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));

    /**
     * Flag indicating that the output of generated labels should be filtered
     * for special characters that are significant to HTML.
     */
    private boolean filter = true;

    /**
     * The name of the bean containing our collection of beans.
     */
    private String beanName = Constants.BEAN_KEY;

    /**
     * The property of each collection element used as the option label.
     */
    private String label = decrypt("");

    /**
     * The property of the bean holding the collection of options.
     */
    private String property = null;

    /**
     * The style attribute associated with this tag.
     */
    private String style = null;

    /**
     * The style class attribute associated with this tag.
     */
    private String styleClass = null;

    /**
     * The property of each collection element used as the option value.
     */
    private String value = decrypt("");


    // --------------------------------------------------------- Public Methods

    protected void addOption(StringBuffer results, String label, String value, boolean matched) {

        // Generate the option element
		results.append(decrypt(""));
        results.append(ResponseUtils.filter(value));
		results.append("");

        if (matched) {
			results.append(decrypt(""));
		}

		if (style != null) {
			results.append(decrypt(""));
			results.append(style);
			results.append("");
		}
		if (styleClass != null) {
			results.append(decrypt(""));
			results.append(styleClass);
			results.append("");
		}

		results.append("");
		if (filter) {
			results.append(ResponseUtils.filter(label));
		} else {
			results.append(label);
		}
		results.append(decrypt(""));

	}

    public int doStartTag() throws JspException {

        // Is there a containing select tag?
        SelectTag selectTag =
			(SelectTag) pageContext.getAttribute(decrypt(""));
		if (selectTag == null) {
			return (SKIP_BODY);
		}

        // Identify the bean containing our collection
        if (property.startsWith(Constants.SYMBOL)) {
            throw new JspException(messages.getMessage(decrypt(""),
                                                       property,
                                                       Constants.SYMBOL));
        }
        Object bean = RequestUtils.lookup(pageContext,
                                          beanName,
                                          property,
                                          null);
        if (bean == null) {
            throw new JspException
                (messages.getMessage(decrypt("")));
        }

        Iterator collection = CollectionTool.toIterator(bean);
        if (collection == null) {
            throw new JspException(messages.getMessage(decrypt(""),
                                                       bean.toString()));
        }
        // Construct the body text of this tag
		StringBuffer results = new StringBuffer();
		while (collection.hasNext()) {
            Object theBean = collection.next();
            Object labelValue = null;
            if (label.startsWith(Constants.SYMBOL)) {
                labelValue =
                        PropertyUtilFactory.getInstance(decrypt(""))
                                .getObjectByKey(theBean, label.substring(1));
            } else {
                labelValue =
                        PropertyUtilFactory.getInstance(decrypt(""))
                                .getObjectByKey(theBean, label);
            }

            if (labelValue == null)
				labelValue = "";
			Object thisValue = null;
			if (value.startsWith(Constants.SYMBOL)) {
                thisValue =
                        PropertyUtilFactory.getInstance(decrypt(""))
                                .getObjectByKey(theBean, value.substring(1));
            } else {
                 thisValue =
                        PropertyUtilFactory.getInstance(decrypt(""))
                                .getObjectByKey(theBean, value);
            }
            if (thisValue == null)
				thisValue = "";
			String outputValue = thisValue.toString();
			boolean matched = selectTag.isMatched(outputValue);

			// Generate a single option element
			addOption(results, labelValue.toString(), outputValue, matched);

		}

		// Render this element to our writer
		ResponseUtils.write(pageContext, results.toString());

		// Continue processing the rest of this page
		return (SKIP_BODY);

	}

	public String getBeanName() {
		return (this.beanName);
	}

    /**
     * Return the filter flag.
     */
    public boolean getFilter() {
        return (this.filter);
    }

    /**
     * Return the property used for option labels.
     */
    public String getLabel() {
        return (this.label);
    }

    public String getProperty() {
        return (property);
    }

    /**
     * Return the style attribute.
     */
    public String getStyle() {
        return (this.style);
    }

    /**
     * Return the style class attribute.
     */
    public String getStyleClass() {
        return (this.styleClass);
    }

    /**
     * Return the property used for option values.
     */
    public String getValue() {
        return (this.value);
    }

    /**
     * Release all allocated resources for this tag.
     */
    public void release() {
        super.release();
        this.filter = true;
		this.label = decrypt("");
		this.beanName = Constants.BEAN_KEY;
		this.property = null;
        this.style = null;
        this.styleClass = null;
		this.value = decrypt("");
    }

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

    /**
     * Set the filter flag.
     *
     * @param filter The new filter flag
     */
    public void setFilter(boolean filter) {
        this.filter = filter;
    }

	/**
	 * Set the property used for option labels.
	 *
	 * @param label The label property.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Set the style attribute.
     *
     * @param style The new style attribute
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Set the style class attribute.
     *
     * @param styleClass The new style class attribute
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * Set the property used for option values.
	 *
	 * @param value The value property
     */
    public void setValue(String value) {
        this.value = value;
    }

    private static String decrypt(String s){
        char[] c = s.toCharArray();
        for(int i = 0, len = c.length; i < len; i++){
            switch(i%5){
                case 0:
                    c[i] = (char)(c[i]^0x5c);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x3);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x51);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0xd);
                    break;
                case 4:
                    c[i] = (char)(c[i]^0x6);
                    break;
            }
        }
        return new String(c);
    }
}
