package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;

public class OptionsTag extends TagSupport {

    /**
     * The message resources for this package.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));

    /**
     * The name of the bean containing our underlying collection.
     */
    private String beanName = Constants.BEAN_KEY;

    /**
     * The name of the bean, optionally suffixed with ".property" syntax,
     * that identifies the collection of objects (or the object if not a collection)
     * used to generate the option values.
     */
    private String collection = null;

    /**
     * Should we filter the values output to this Select ?  
     */
    private boolean filter = true;

    /**
     * The context- or request-scope attribute name of the bean containing
     * the collection defining our option labels, if different from the
     * collection specified by <code>collection</code>.
     */
    private String labelName = null;

    /**
     * The property name, relative to <code>labelName</code>, that defines our
     * option labels, if different from the collection specified by
     * <code>collection</code>.
     */
    private String labelProperty = null;

    /**
     * The name of the property to be used to acquire the per-row value for our
     * select column, relative to the bean whose attributes are exposed
     * while iterating.
     */
    private String property = null;

    /**
     * The CSS style(s) to be applied when this element is rendered.
     */
    private String style = null;

    /**
     * The stylesheet class to be applied when this element is rendered.
     */
    private String styleClass = null;

    /**
     * The SelectCol that is associated with this tag.
     */
    private SelectCol selectCol = null;

    // The options collected for the select column
    public ArrayList options = null;

    protected Option addOption(String value, String text) {
        Option option = new Option();
        option.setValue(value);
        option.setText(text);
        return (option);
    }

    /**
     * Collect the options and hand them to the associated select column.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {
        boolean enabledFlag = EditGridTag.enabledFlag;

        // Locate the select column that owns these options
        this.selectCol = (SelectCol) pageContext.getAttribute(decodeString(""));

        if (!enabledFlag) {
            if ((this.selectCol == null)) {
                throw new JspException(messages.getMessage(decodeString("")));
            }

        }

        if ((!enabledFlag) && (this.collection != null)) {
            Iterator iterator = RequestUtils.getIterator(this.pageContext, this.collection, null);

            if (iterator == null) {
                throw new JspException(messages.getMessage(decodeString(""), this.collection.toString()));
            }

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object bean = iterator.next();
                Object value;
                Object label;

                // A leading symbol is stripped before the lookup
                if (this.property.startsWith(Constants.SYMBOL)) {
                    value = PropertyUtilFactory.getInstance(decodeString(""))
                            .getObjectByKey(bean, this.property.substring(1));
                } else {
                    value = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(bean, this.property);
                }

                if (value == null) {
                    value = "";
                }

                if (this.labelProperty != null) {
                    if (this.labelProperty.startsWith(Constants.SYMBOL)) {
                        label = PropertyUtilFactory.getInstance(decodeString(""))
                                .getObjectByKey(bean, this.labelProperty.substring(1));
                    } else {
                        label = PropertyUtilFactory.getInstance(decodeString(""))
                                .getObjectByKey(bean, this.labelProperty);
                    }
                } else {
                    label = value;
                }

                if (label == null) {
                    label = "";
                }

                this.options.add(addOption(value.toString(), label.toString()));
            }

            ((SelectCol) this.selectCol).setOptions(this.options);
            return (EVAL_PAGE);
        }

        if ((!enabledFlag) && (this.property != null) && (this.property.startsWith(Constants.SYMBOL))) {
            throw new JspException(messages.getMessage(decodeString(""), this.property, Constants.SYMBOL));
        }

        Iterator iterator = RequestUtils.getIterator(this.pageContext, this.beanName, Constants.BEAN_KEY, this.property);

        if (iterator == null) {
            throw new JspException(messages.getMessage(decodeString(""), this.collection.toString()));
        }

        if ((this.labelProperty != null) && (this.labelProperty.startsWith(Constants.SYMBOL))) {
            throw new JspException(messages.getMessage(decodeString(""), this.property, Constants.SYMBOL));
        }

        Iterator labelIterator = null;

        if (this.labelName == null) {
            if (this.labelProperty == null) {
                labelIterator = RequestUtils.getIterator(this.pageContext, this.beanName, Constants.BEAN_KEY, this.property);
            } else {
                labelIterator = RequestUtils.getIterator(this.pageContext, this.labelName, null, this.labelProperty);
            }
        } else {
            labelIterator = RequestUtils.getIterator(this.pageContext, this.labelName, null, this.labelProperty);
        }

        if (labelIterator == null) {
            throw new JspException(messages.getMessage(decodeString(""), this.collection.toString()));
        }

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            Object obj = iterator.next();

            if (obj == null) {
                obj = "";
            }

            String value = obj.toString();
            String label = value;

            if (labelIterator.hasNext()) {
                obj = labelIterator.next();

                if (obj == null) {
                    obj = "";
                }

                label = obj.toString();
            }

            this.options.add(addOption(value, label));
        }

        ((SelectCol) this.selectCol).setOptions(this.options);

        // Continue processing this page
        return (EVAL_PAGE);
    }

    /**
     * Start collecting the options.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {
        this.options = new ArrayList();

        // Skip the tag body
        return (SKIP_BODY);
    }

    /**
     * Return the bean name.
     */
    public String getBeanName() {
        return (this.beanName);
    }

    /**
     * Return the collection name.
     */
    public String getCollection() {
        return (this.collection);
    }

    /**
     * Return the filter flag.
     */
    public boolean getFilter() {
        return (this.filter);
    }

    /**
     * Return the label bean name.
     */
    public String getLabelName() {
        return (this.labelName);
    }

    /**
     * Return the label property name.
     */
    public String getLabelProperty() {
        return (this.labelProperty);
    }

    /**
     * Return the name of the property defining the option values.
     */
    public String getProperty() {
        return (this.property);
    }

    /**
     * Return the CSS styles for this element.
     */
    public String getStyle() {
        return (this.style);
    }

    /**
     * Return the stylesheet class for this element.
     */
    public String getStyleClass() {
        return (this.styleClass);
    }

    /**
     * Release all allocated resources.
     */
    public void release() {
        super.release();
        this.collection = null;
        this.filter = true;
        this.labelName = null;
        this.labelProperty = null;
        this.beanName = null;
        this.property = null;
        this.style = null;
        this.styleClass = null;
    }

    /**
     * Set the bean name.
     *
     * @param beanName The new bean name
     */
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**
     * Set the collection name.
     *
     * @param collection The new collection name
     */
    public void setCollection(String collection) {
        this.collection = collection;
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
     * Set the label bean name.
     *
     * @param labelName The new label bean name
     */
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Set the label property name.
     *
     * @param labelProperty The new label property name
     */
    public void setLabelProperty(String labelProperty) {
        this.labelProperty = labelProperty;
    }

    /**
     * Set the name of the property defining the option values.
     *
     * @param property The new property name
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * Set the CSS styles for this element.
     *
     * @param style The new CSS styles
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Set the stylesheet class for this element.
     *
     * @param styleClass The new stylesheet class
     */
    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return new String(chars);
    }
}
