/*
 * Renders one field tag and writes it to the JSP page. doStartTag joins the type, the name (behind
 * an index prefix from prepareIndex when indexed), each optional attribute that has been set, the
 * value and the inherited handler and style text, then sends the result to ResponseUtils.write.
 * The value is the value attribute when given; otherwise it is read from a property of a bean
 * found by name through RequestUtils.lookup and PropertyUtilFactory. The container fills the
 * fields through the setters; cols, maxlength, property and value come from BaseInputTag, and
 * release restores the defaults.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public abstract class BaseFieldTag extends BaseInputTag {
    /**
     * Shared by every instance and separate from BaseInputTag's static resources; only the
     * missing-bean error in getValueByProperty uses it.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));

    private String accept = null;

    /**
     * Name of the bean searched for the property value; release puts back this same default.
     */
    private String beanName = Constants.BEAN_KEY;

    private String name;

    /**
     * When false, the bean value is still written unless the type equals one fixed constant.
     */
    private boolean redisplay = true;

    private String type = null;

    public int doStartTag() throws JspException {

        StringBuffer results = new StringBuffer(decodeString(""));
        results.append(this.type);
        results.append(decodeString(""));

        // The indexed flag and prepareIndex are inherited; the index text goes in before the name.
        if (indexed) {
            prepareIndex(results, beanName);
        }

        results.append(getName());
        results.append("");

        if (getAccesskey() != null) {
            results.append(decodeString(""));
            results.append(getAccesskey());
            results.append("");
        }

        if (accept != null) {
            results.append(decodeString(""));
            results.append(accept);
            results.append("");
        }

        if (getMaxlength() != null) {
            results.append(decodeString(""));
            results.append(getMaxlength());
            results.append("");
        }

        // getCols also serves the size attribute, because BaseInputTag stores size in cols.
        if (getCols() != null) {
            results.append(decodeString(""));
            results.append(getCols());
            results.append("");
        }

        if (getTabindex() != null) {
            results.append(decodeString(""));
            results.append(getTabindex());
            results.append("");
        }

        results.append(decodeString(""));

        // An explicit value wins over the bean property, and it is passed through
        // ResponseUtils.filter like the bean value.
        if (getValue() != null) {
            results.append(ResponseUtils.filter(getValue()));

        } else {
            if (!this.redisplay) {
                // With redisplay off and a matching type, nothing is appended, so the written
                // value is empty.
                if (decodeString("").equals(this.type)) {
                } else {
                    // getValueByProperty never returns null, so toString cannot fail here.
                    Object value = getValueByProperty();
                    results.append(ResponseUtils.filter(value.toString()));
                }
            } else {
                Object value = getValueByProperty();
                results.append(ResponseUtils.filter(value.toString()));
            }
        }

        results.append("");

        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        ResponseUtils.write(pageContext, results.toString());

        return (EVAL_BODY_BUFFERED);

    }

    public String getAccept() {

        return (this.accept);

    }

    public String getBeanName() {

        return (this.beanName);

    }

    public String getName() {
        return name;
    }

    public boolean getRedisplay() {
        return (this.redisplay);
    }

    public String getType() {
        return (this.type);
    }

    /**
     * Looks the bean up with a null scope and reads the property through PropertyUtilFactory; a
     * bean that cannot be found throws a JspException with a message that includes beanName.
     */
    protected Object getValueByProperty() throws JspException {

        Object bean = RequestUtils.lookup(pageContext, beanName, null);

        if (bean == null) {
            throw new JspException(messages.getMessage(decodeString(""), beanName));
        }

        Object objBean;

        // Only the first character is dropped, so a property of the symbol followed by "user"
        // reads the key "user".
        if (getProperty().startsWith(Constants.SYMBOL)) {
            objBean = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(bean,
                    getProperty().substring(1));
        } else {
            objBean = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(bean, getProperty());
        }

        // A missing property value becomes "" so callers can call toString without a null check.
        if (objBean == null) {
            objBean = "";
        }
        return (objBean);

    }

    /**
     * Restores the field initializer defaults, so a handler that is used again does not keep the
     * last tag's attributes.
     */
    public void release() {

        super.release();
        this.accept = null;
        this.name = null;
        this.beanName = Constants.BEAN_KEY;
        this.redisplay = true;
        this.type = null;

    }

    public void setAccept(String accept) {

        this.accept = accept;

    }

    public void setBeanName(String beanName) {

        this.beanName = beanName;

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedisplay(boolean redisplay) {
        this.redisplay = redisplay;
    }

    public void setType(String type) {
        this.type = type;
    }

	// Reverses the XOR encoding of a string constant using a five-key cycle.
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		int index = 0;
		int pending;
		// The pending flag handles one character per pass; strings of two or more characters start
		// with it set, so the end check comes first.
		if (length <= 1) {
			pending = 0;
		} else {
			pending = 1;
		}
		while (true) {
			if (pending != 0) {
				if (index >= length) {
					return new String(chars);
				}
				pending = 0;
				continue;
			}
			char[] target = chars;
			int position = index;
			while (true) {
				char ch = target[position];
				int key;
				// The key cycles with the index, so index 7 gives 7 % 5 = 2 and key 95.
				switch (index % 5) {
				case 0:
					key = 6;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 95;
					break;
				case 3:
					key = 6;
					break;
				default:
					key = 14;
					break;
				}
				target[position] = (char) (ch ^ key);
				index++;
				if (length != 0) {
					pending = 1;
					break;
				}
				target = chars;
				position = length;
			}
		}
	}
}
