/*
 * Renders a single HTML checkbox input and decides whether it starts checked by comparing a form
 * bean property with the tag's value attribute. doStartTag builds and writes the input element,
 * then has the container buffer the body. doAfterBody keeps the trimmed body text, and doEndTag
 * writes that text after the input. doStartTag clears bodyText so text captured on an earlier use
 * of the instance is not repeated.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * 自定义标签:完成Checkbox控件的生成
 */
public class CheckboxTag extends BaseHandlerTag {

    /**消息资源*/
    private static MessageResources messageResources = 
        MessageResources.getMessageResources(decodeString(""));

    /**默认的form的属性名称*/
    private String beanName = Constants.BEAN_KEY;

    /**checkbox的名称*/
    private String name;

    /**属性名称*/
    private String property = null;

    /**Body text (if any) of this tag*/
    private String bodyText = null;

    /**check的值*/
    private String value = null;

    /**保存body内容*/
    @Override
    public int doAfterBody() throws JspException {
        // Only non-blank body content is kept. A body of whitespace alone leaves bodyText null, so
        // doEndTag writes nothing.
        if (bodyContent != null) {
            String value = bodyContent.getString().trim();

            if (value.length() > 0) {
                bodyText = value;
            }
        }

        // Returning SKIP_BODY means the body is evaluated only once.
        return (SKIP_BODY);
    }

    /**结束checkbox标签*/
    public int doEndTag() throws JspException {
        // The saved body text is written after the input element.
        if (bodyText != null) {
            ResponseUtils.write(pageContext, bodyText);
        }

        return (EVAL_PAGE);
    }

    /**checkbox标签的开始*/
    public int doStartTag() throws JspException {
        /**定义form的boolean值*/
        boolean isChecked = false;

        StringBuffer results = new StringBuffer(decodeString(""));

        results.append(decodeString(""));

        // For indexed tags, prepareIndex adds its text to the buffer before the name is appended.
        if (getIndexed()) {
            prepareIndex(results, name);
        }

        results.append(name);
        results.append("");

        if (getAccesskey() != null) {
            results.append(decodeString(""));
            results.append(getAccesskey());
            results.append("");
        }

        if (getTabindex() != null) {
            results.append(decodeString(""));
            results.append(getTabindex());
            results.append("");
        }

        results.append(decodeString(""));

        // When no value attribute is given, a fixed string is written as the value instead.
        if (value == null) {
            results.append(decodeString(""));
            results.append("");
        } else {
            results.append(value);
            results.append("");
        }

        // From here on the local variable value hides the field, and this.value still refers to
        // the tag's value attribute. The bean is looked up without a scope.
        Object bean = RequestUtils.lookup(pageContext, beanName, null);
        Object value = null;

        // A leading Constants.SYMBOL on the property is stripped before the lookup. Without a
        // property the bean value stays empty, and the box is checked only by the fixed strings
        // below.
        if (getProperty() != null) {
            value = getProperty().startsWith(Constants.SYMBOL)
                ? PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(bean, getProperty()
                        .substring(1))
                : PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(bean, getProperty());
        }

        if (value == null) {
            value = "";
        }

        // Non-string values are converted with String.valueOf so the comparisons below work on
        // text; for example, Boolean.TRUE becomes "true".
        if (!(value instanceof String)) {
            value = String.valueOf(value);
        }

        // The comparison ignores case, so a bean value "Y" checks a box whose value attribute is
        // "y". When the value attribute is null, equalsIgnoreCase returns false.
        isChecked = ((String) value).equalsIgnoreCase(this.value);

        // Besides a match with the value attribute, three further fixed strings, compared without
        // regard to case, also mark the box as checked.
        if (isChecked || ((String) value).equalsIgnoreCase(decodeString("")) || ((String) value).equalsIgnoreCase(decodeString("")) || ((String) value).equalsIgnoreCase(decodeString(""))) {
            results.append(decodeString(""));
        }

        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());
        ResponseUtils.write(pageContext, results.toString());
        // Clearing bodyText here means doEndTag writes only body text captured during this
        // evaluation of the tag.
        bodyText = null;

        /**设置body content*/
        return (EVAL_BODY_BUFFERED);
    }//end of doStartTag

    /**获取FormBean名称*/
    public String getBeanName() {
        return (this.beanName);
    }

    /**获取checkbox名称*/
    public String getName() {
        return (this.name);
    }

    /**获取属性*/
    public String getProperty() {
        return (this.property);
    }

    /**获取checkbox值*/
    public String getValue() {
        return (this.value);
    }

    /**
     * 重设值
     */
    public void release() {
        super.release();

        // beanName goes back to Constants.BEAN_KEY so a reused instance looks up the default form
        // bean.
        beanName = Constants.BEAN_KEY;
        name = null;
        property = null;
        value = null;
    }

    /**设置FormBean名称*/
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**设置checkbox名称*/
    public void setName(String name) {
        this.name = name;
    }

    /**设置属性*/
    public void setProperty(String property) {
        this.property = property;
    }

    /**设置checkbox值*/
    public void setValue(String value) {
        this.value = value;
    }
    
/**解密字符串常量*/
static private String decodeString(String encoded){
    
         // Each character is combined by XOR with one of five keys picked by its index modulo 5,
         // so the keys repeat every five characters. The result has the same length as the input.
         char[] chars = encoded.toCharArray();
    
         int length = chars.length;
    
         for (int i=0;i<length;i++) {
    
              final char ch = chars[i];
    
              int key = 0;
    
              switch(i % 5) {
    
                   case 0:
    
                        key = 4;                     
    
                        break;
    
                   case 1:
    
                        key = 30;                    
    
                        break;
    
                   case 2:
    
                        key = 32;                    
    
                        break;
    
                   case 3:
    
                        key ='t';                    
    
                        break;
    
                   default:
    
                        key = 31;                    
    
              }
    
              chars[i] = (char)(ch ^ key);
    
         }
    
         return new String(chars);
    
    }
}
