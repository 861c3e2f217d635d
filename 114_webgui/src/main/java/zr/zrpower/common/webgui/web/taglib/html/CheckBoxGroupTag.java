/*
 * Renders a group of HTML checkboxes, one for each element of a collection found in the page
 * context, and marks as checked those whose key appears among the form bean's current values.
 * doStartTag looks up the form bean under beanName and reads the property as a string array
 * through BeanUtils. It then walks the collection, taking each element's key from labelKey and its
 * visible text from labelProperty through PropertyUtilFactory. All markup goes into one buffer
 * that is written once, after which the body is buffered. release restores every attribute so a
 * reused instance starts from its defaults.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import javax.servlet.jsp.JspException;

import org.apache.commons.beanutils.BeanUtils;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * 自定义标签:在JSP上显示CHECKBOX多选框
 */
public class CheckBoxGroupTag extends BaseHandlerTag {

    /**
     * 消息资源
     */
    private static MessageResources messageResources = MessageResources.getMessageResources(
            decodeString(""));

    /**
     * 集合的名称,要遍历的集合
     */
    private String collection = null;

    /**
     * 标签属性标识
     */
    private String labelProperty = null;

    /**
     * 关联所显示内容的属性名称
     */
    private String labelKey = null;
    
    /**
     * bean名称.一般为BEAN_KEY
     */
    private String beanName = Constants.BEAN_KEY;

    /**
     * 多选框所在的Form表单的属性名称
     */
    private String name;

    /**
     * 属性名称,get方法返回的是默认值,set方法改变默认值
     */
    private String property = null;

    /**
     * 多选组的结束定义
     */
    public int doEndTag() throws JspException {
        // All output is produced in doStartTag, so ending only tells the container to go on with
        // the rest of the page.
        return (EVAL_PAGE);
    }

    /**
     * 标签的input标签开始
     */
    @SuppressWarnings("unchecked")
    public int doStartTag() throws JspException {
        /**从上下文中得到form的BEAN_KEY的值*/
        Object formBean = RequestUtils.lookup(pageContext, beanName, null);
        /**取得多选框的选中状态*/
        String values[] = null;

        // Without a form bean there is nothing to read the selected values from, so the tag fails
        // with a message naming the bean key it searched for.
        if (formBean == null) {
            throw new JspException(
                    messageResources.getMessage(decodeString(""),
                    beanName));
        }

        try {
            /**取得checkbox的名称*/
            Object bean = formBean;
            String propName = this.property;

            // A property that begins with Constants.SYMBOL is refused here. labelKey and
            // labelProperty below accept that prefix and strip it, but the property must be a
            // plain bean property name that BeanUtils can resolve.
            if (this.property.startsWith(Constants.SYMBOL)) {
                throw new RuntimeException(
                        messageResources.getMessage(decodeString(""),
                                getProperty(), Constants.SYMBOL));
            }

            /**取得所选中的checkbox值*/
            values = (String[]) BeanUtils.getArrayProperty(bean, propName);

            // A null array is replaced with an empty one so the matching loop below checks
            // nothing; with no stored values, every checkbox renders unchecked.
            if (values == null) {
                /**Default empty values*/
                values = new String[0];
            }

        } catch (IllegalAccessException e) {
            // Each reflection failure from BeanUtils becomes a JspException. Access errors and
            // missing-method errors report the property and the name attribute.
            throw new JspException(
                    messageResources.getMessage(decodeString(""),
                            property, name));
        } catch (InvocationTargetException e) {
            // The message carries the exception thrown inside the getter itself, not the
            // reflective wrapper around it.
            Throwable t = e.getTargetException();
            throw new JspException(
                    messageResources.getMessage(decodeString(""),
                            property, t.toString()));
        } catch (NoSuchMethodException e) {
            throw new JspException(
                    messageResources.getMessage(decodeString(""),
                            property, name));
        }

        // One buffer collects the markup for every checkbox so the whole group is written in a
        // single call at the end.
        StringBuffer sb = new StringBuffer();

        // Without a collection attribute the loop is skipped and the buffer stays empty, so
        // nothing is written.
        if (getCollection() != null) {
            Iterator it = RequestUtils.getIterator(pageContext, getCollection(), null);

            // A collection name that resolves to no iterator is treated as an error rather than as
            // an empty group.
            if (it == null) {
                throw new JspException(
                        messageResources.getMessage(decodeString(""),
                                this.collection.toString()));
            }

            while (it.hasNext()) {
                Object object = it.next();
                // The key becomes the checkbox value. A leading Constants.SYMBOL is stripped
                // before the lookup, so "#id"-style and plain names reach the same element
                // property.
                Object key = getLabelKey().startsWith(Constants.SYMBOL)
                    ? PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(
                        object, getLabelKey().substring(1)) : PropertyUtilFactory.getInstance(
                        decodeString("")).getObjectByKey(object, getLabelKey());

                /**Use an empty string for the key if necessary*/
                if (key == null) {
                    // A missing key becomes an empty string, which keeps the escaping and the
                    // equals test below from ever seeing null.
                    key = "";
                }

                // The displayed text defaults to the key, so without labelProperty each checkbox
                // is labelled with its own value.
                Object value = key;

                if (getLabelProperty() != null) {
                    value = getLabelProperty().startsWith(Constants.SYMBOL)
                        ? PropertyUtilFactory
                        .getInstance(decodeString(""))
                        .getObjectByKey(object, getLabelProperty().substring(1))
                        : PropertyUtilFactory
                        .getInstance(decodeString(""))
                        .getObjectByKey(object, this.labelProperty);
                }

                // A missing label is written as empty text rather than as the word null.
                if (value == null) {
                    value = "";
                }

                // Each checkbox is assembled in a fixed order: opening text, event handlers,
                // styles, then the name attribute taken from this.name.
                sb.append(decodeString(""));
                sb.append(prepareEventHandlers());
                sb.append(prepareStyles());
                sb.append("");
                sb.append(decodeString(""));
                sb.append(decodeString(""));
                sb.append(this.name);
                sb.append("");

                // Accesskey and tabindex are emitted only when set, and every checkbox in the
                // group receives the same values.
                if (getAccesskey() != null) {
                    sb.append(decodeString(""));
                    sb.append(getAccesskey());
                    sb.append("");
                }

                if (getTabindex() != null) {
                    sb.append(decodeString(""));
                    sb.append(getTabindex());
                    sb.append("");
                }

                sb.append(decodeString(""));
                // The key is escaped before it is placed in the value attribute, so quotes or
                // angle brackets in the data cannot break the markup.
                sb.append(escapeHtml(key));
                sb.append("");

                // The checked marker is added at most once, because the loop stops at the first
                // stored value equal to the key. Matching uses equals on the key object, so an
                // Integer key 3 does not match the string "3" from the array.
                for (int i = 0; i < values.length; i++) {
                    if (key.equals(values[i])) {
                        sb.append(decodeString(""));
                        break;
                    }
                }

                // After the element close, the escaped label text follows as visible content.
                sb.append(getElementClose());
                sb.append(escapeHtml(value));
                sb.append(decodeString(""));
            }
        }

        /**Render this element to our writer*/
        ResponseUtils.write(pageContext, sb.toString());

        /**Evaluate the body into a buffer*/
        return (EVAL_BODY_BUFFERED);
    }

    /**获取Formbean名称*/
    public String getBeanName() {
        return beanName;
    }

    /**获取控件名称*/
    public String getName() {
        return name;
    }

    /**获取属性*/
    public String getProperty() {
        return property;
    }

    /**
     * 重设参数
     */
    public void release() {
        // Every attribute is reset, and beanName goes back to Constants.BEAN_KEY rather than null,
        // so a reused instance looks up the same default bean as a new one.
        super.release();
        name = null;
        beanName = Constants.BEAN_KEY;
        property = null;
        collection = null;
        labelProperty = null;
        labelKey = null;
    }

    /**设置FORMBEANNAME*/
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    /**设置控件名称*/
    public void setName(String name) {
        this.name = name;
    }

    /**设置属性*/
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * @return Returns the collection.
     */
    public String getCollection() {
        return collection;
    }

    /**
     * @param collection The collection to set.
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * @return Returns the labelKey.
     */
    public String getLabelKey() {
        return labelKey;
    }

    /**
     * @param labelKey The labelKey to set.
     */
    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    /**
     * @return Returns the labelProperty.
     */
    public String getLabelProperty() {
        return labelProperty;
    }

    /**
     * @param labelProperty The labelProperty to set.
     */
    public void setLabelProperty(String labelProperty) {
        this.labelProperty = labelProperty;
    }

    /**
     * 对HTML特殊字符进行转义
     */
    private static String escapeHtml(Object obj) {
        // String.valueOf turns null into the text "null", which is why callers replace null keys
        // and labels with empty strings first.
        String s = String.valueOf(obj);
        StringBuffer buf = new StringBuffer(s.length());

        // Only the five characters that are special in HTML text and quoted attributes are
        // replaced, and all others are copied unchanged; for example a<b"c becomes a&lt;b&quot;c.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            switch (c) {
                case '&':
                    buf.append("&amp;");
                    break;
                case '<':
                    buf.append("&lt;");
                    break;
                case '>':
                    buf.append("&gt;");
                    break;
                case '"':
                    buf.append("&quot;");
                    break;
                case '\'':
                    buf.append("&#39;");
                    break;
                default:
                    buf.append(c);
            }
        }

        return buf.toString();
    }
    
/**解密字符串常量*/
static private String decodeString(String encoded){
    
         // Each character is combined by XOR with one of five keys picked by its index modulo 5,
         // so the keys repeat every five characters. The result has the same length as the input,
         // and applying the same step twice gives back the input.
         char[] chars = encoded.toCharArray();
    
         int length = chars.length;
    
         for (int i=0;i<length;i++) {
    
              final char ch = chars[i];
    
              int key = 0;
    
              switch(i % 5) {
    
                   case 0:
    
                        key ='.';                    
    
                        break;
    
                   case 1:
    
                        key = 17;                    
    
                        break;
    
                   case 2:
    
                        key ='U';                    
    
                        break;
    
                   case 3:
    
                        key = 'l';                   
    
                        break;
    
                   default:
    
                        key = '\023';                
    
              }
    
              chars[i] = (char)(ch ^ key);
    
         }
    
         return new String(chars);
    
    }
}
