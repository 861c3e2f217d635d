/*
 * Renders an HTML radio input for a JSP page. doStartTag looks up the bean named by beanName,
 * reads the currently selected value from it through property, and optionally resolves the
 * button's own value from the object named by idName. It marks the input as checked when the two
 * values match as strings. The tag body is buffered, trimmed in doAfterBody into bodyText, and
 * written after the input by doEndTag. The three calls must come in that start, body, end order,
 * because bodyText is shared between them.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class RadioTag extends BaseHandlerTag {

    /**
     * 资源文件对象
     */
    private static MessageResources messageResources = MessageResources
            .getMessageResources(decrypt(""));

    /**
     * Name of the page attribute that holds the bean supplying the selected value; release puts it
     * back to Constants.BEAN_KEY.
     */
    private String beanName = Constants.BEAN_KEY;
    /**
     * When set, value is treated as a key into the object stored under this name rather than as
     * literal text.
     */
    private String idName = null;
    private String name;
    private String property = null;
    /**
     * Trimmed body text, filled by doAfterBody and emitted by doEndTag after the input.
     */
    private String bodyText = null;
    private String value = null;

    public int doAfterBody()
            throws JspException {
        // Only non-blank body text replaces bodyText; returning SKIP_BODY evaluates the body once.
        if (bodyContent != null) {
            String value = bodyContent.getString().trim();
            if (value.length() > 0) {
                bodyText = value;
            }
        }
        return (SKIP_BODY);
    }

    public int doEndTag()
            throws JspException {
        if (bodyText != null) {
            ResponseUtils.write(pageContext, bodyText);
        }
        return (EVAL_PAGE);
    }

    public int doStartTag()
            throws JspException {
        //设置默认值
        Object checkVal = null;

        Object bean = RequestUtils.lookup(pageContext, beanName, null);
        // 根据属性取出当前选中值
        if (property != null) {
            // A property starting with Constants.SYMBOL has exactly one leading character removed
            // by substring(1); otherwise the key is used as given.
            if (property.startsWith(Constants.SYMBOL)) {
                checkVal = PropertyUtilFactory.getInstance(decrypt(""))
                        .getObjectByKey(bean, property.substring(1));
            } else {
                checkVal = PropertyUtilFactory.getInstance(decrypt(""))
                        .getObjectByKey(bean, property);
            }

        }
        // Replacing null with an empty string keeps the toString call below from failing, so an
        // unset property matches only an empty value.
        if (checkVal == null) {
            checkVal = "";
        }
        if (idName != null) {

            Object idObj;
            idObj = RequestUtils.lookup(pageContext, idName, null);
            // A missing idName object aborts the tag with a resource message that takes idName as
            // its argument.
            if (idObj == null) {
                throw new JspException(messageResources.getMessage(
                        decrypt(""),
                        idName));
            }

            // value must be non-null here. The attribute text is overwritten by the resolved
            // property, so afterwards the field holds the looked-up text and no longer the key.
            if (value.startsWith(Constants.SYMBOL)) {
                value = PropertyUtilFactory.getInstance(decrypt(""))
                        .getValueByKey(idObj, value.substring(1));
            } else {
                value = PropertyUtilFactory.getInstance(decrypt(""))
                        .getValueByKey(idObj, value);
            }


            if (value == null) {
                value = "";
            }
        }

        //生成html标签
        StringBuffer results = new StringBuffer(decrypt(""));

        //写入标签
        results.append(decrypt(""));
        //如果需要索引,则添加下标
        if (getIndexed()) {
            // The index is prepared before name is appended, so it lands ahead of the name in the
            // output.
            prepareIndex(results, name);
        }
        results.append(name);
        results.append("");


        /*************************************访问键和浏览索引*********************************************/
        if (getAccesskey() != null) {
            results.append(decrypt(""));
            results.append(getAccesskey());
            results.append("");
        }
        if (getTabindex() != null) {
            results.append(decrypt(""));
            results.append(getTabindex());
            results.append("");
        }

        //添加值
        results.append(decrypt(""));
        results.append(value);
        results.append("");
        // 添加已选择属性
        if (value.equals(checkVal.toString())) {
            results.append(decrypt(""));
        }

        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        //生成标签
        ResponseUtils.write(pageContext, results.toString());
        //清空标签主体
        bodyText = null;
        // Buffering the body lets doAfterBody read bodyContent; bodyText was cleared just above so
        // text from an earlier use is not re-emitted.
        return (EVAL_BODY_BUFFERED);
    }

    // ------------------------------------------------------------ Properties
    public String getBeanName() {
        return (beanName);
    }

    public String getIdName() {
        return (idName);
    }

    public String getName() {
        return (this.name);
    }

    public String getProperty() {
        return (this.property);
    }

    public String getValue() {
        return (this.value);
    }

    public void release() {
        super.release();
        beanName = Constants.BEAN_KEY;
        name = null;
        property = null;
        value = null;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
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

    // 按位置异或还原字符串
    private static String decrypt(String s) {
        // Each character is XORed with a key chosen by its position mod 5; for example index 7
        // gives 7 % 5 = 2, which selects key 27. Length is preserved, and applying the same key to
        // a character a second time restores it.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 58;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
