/*
 * Renders a single input element whose value comes from the value attribute or, failing that, the
 * tag body, and marks it as selected when that value equals one of the strings held in a bean
 * property. doStartTag clears leftover body text and asks for a buffered body, doAfterBody
 * captures that body, and doEndTag builds the whole element in a StringBuffer and writes it. The
 * bean is found by name through RequestUtils and its property is read with BeanUtils. Attributes
 * keep their values between uses until release restores the defaults.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.BeanUtils;

import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class MultiboxTag extends BaseHandlerTag {

    // ----------------------------------------------------- Instance Variables

    /**
     * The message resources for this package.
     */
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));
    /**
     * The name of the bean containing our underlying data.
     */
	private String beanName = Constants.BEAN_KEY;

	/**
	 * The text string to be output after this element.
	 */
	private String bodyText = null;

    /**
     * The name rendered for this element.
     */
    private String name = null;
    /**
     * The bean property holding the currently selected values.
     */
	private String property = null;
    /**
     * The value to return if this field is selected.
     */
    private String value = null;

	// --------------------------------------------------------- Public Methods

    public int doAfterBody() throws JspException {

		// Capture any body text
		if (bodyContent != null) {
			bodyText = bodyContent.getString().trim();
		}
		// After trimming, a whitespace-only body is empty; turning it into null keeps it from
		// being used as the fallback value in doEndTag.
		if ("".equals(bodyText)) {
			bodyText = null;
		}

		// Continue processing this page
		return (SKIP_BODY);

	}

    public int doEndTag() throws JspException {

        // Render this element
        StringBuffer results = new StringBuffer(decrypt(""));

        // Render the name
		results.append(decrypt(""));
		results.append(name);
		results.append("");

        // Render the access key (if specified)
		if (getAccesskey() != null) {
			results.append(decrypt(""));
			results.append(getAccesskey());
			results.append("");
		}

        // Render the tab index (if specified)
		if (getTabindex() != null) {
			results.append(decrypt(""));
			results.append(getTabindex());
			results.append("");
		}
		results.append(decrypt(""));

        // Render the value
		String checkedValue = value;
		// The value attribute takes precedence and the body text is only a fallback; with neither
		// there is nothing to compare against the bean, so rendering stops with an exception.
		if (checkedValue == null) {
			checkedValue = bodyText;
		}
		if (checkedValue == null) {
			throw new JspException
                (messages.getMessage(decrypt("")));
		}
		results.append(ResponseUtils.filter(checkedValue));
		results.append("");

        // Determine whether the value is among the bean's current values
        Object bean = RequestUtils.lookup(pageContext, beanName, null);
        // A missing bean is an error rather than an unselected element.
        if (bean == null)
			throw new JspException
                (messages.getMessage(decrypt(""),
                                     beanName));
        String values[] = null;
        try {
            // Property names starting with Constants.SYMBOL are refused; the RuntimeException
            // raised here is not one of the caught types below, so it propagates unchanged.
            if (getProperty().startsWith(Constants.SYMBOL))
                throw new RuntimeException(messages.getMessage(decrypt(""),
                                                               getProperty(),
                                                               Constants.SYMBOL));

            values =
                BeanUtils.getArrayProperty(bean, property);
            // A null property value is treated like an empty array, so the loop below finds no
            // match and the element is rendered unselected.
            if (values == null) {
                values = new String[0];
            }
        } catch (IllegalAccessException e) {
            throw new JspException
                (messages.getMessage(decrypt(""),
                                     property, name));
        } catch (InvocationTargetException e) {
			// Unwraps the exception thrown by the property getter itself so the message reports
			// the real cause.
			Throwable t = e.getTargetException();
			throw new JspException
                (messages.getMessage(decrypt(""),
                                     property,
                                     t.toString()));
        } catch (NoSuchMethodException e) {
			throw new JspException
                (messages.getMessage(decrypt(""),
                                     property, name));
		}
		// Comparison is exact and case-sensitive; the first match appends the marker once and
		// stops, so duplicates do not repeat it. For example, value "b" against {"a","b","b"}
		// matches at index 1 and breaks.
		for (int i = 0; i< values.length; i++) {
			if (checkedValue.equals(values[i])) {
				results.append(decrypt(""));
				break;
			}
		}

        // Render the input element
        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        // Render this element and return
		results.append(checkedValue);

		// Nothing is written until the end tag, and EVAL_PAGE lets the rest of the page continue.
		ResponseUtils.write(pageContext, results.toString());
		return (EVAL_PAGE);

	}

    public int doStartTag() throws JspException {
		// The container may reuse this handler, so body text from an earlier use must not become
		// this use's fallback value; buffering makes bodyContent available to doAfterBody.
		bodyText = null;
		return (EVAL_BODY_BUFFERED);
	}

	public String getBeanName() {
		return (this.beanName);
	}

    public String getName() {
        return (this.name);
    }

    public String getProperty() {
        return (property);
    }

    public String getValue() {
        return (this.value);
    }

    /**
     * bodyText is not reset here because doStartTag clears it at the start of every use.
     */
    public void release() {
        super.release();
        this.name = null;
		this.beanName = Constants.BEAN_KEY;
		this.property = null;
        this.value = null;
    }

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * XORs each character with one of five constants picked by its index modulo 5 (indexes 0 and 5
     * both use 0x1c), so the length is unchanged and applying it twice returns the input.
     */
    private static String decrypt(String s){
        char[] c = s.toCharArray();
        for(int i = 0, len = c.length; i < len; i++){
            switch(i%5){
                case 0:
                    c[i] = (char)(c[i]^0x1c);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x77);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x29);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x40);
                    break;
                case 4:
                    c[i] = (char)(c[i]^0x4b);
                    break;
            }
        }
        return new String(c);
    }
}
