/*
 * Writes exception messages held by an IExceptionHandler found in a page-context attribute.
 * Without a property it writes the message of every exception in the handler's map. With a
 * property it writes only the one exception stored for that property. Each non-null message is
 * followed by a fixed separator, and a missing handler writes nothing.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.util.IExceptionHandler;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * 列出System exception信息
 */
public class ExceptionsTag extends BodyTagSupport 
{
    /** 消息资源 */
    protected static MessageResources messageResources = MessageResources
            .getMessageResources(decodeString(""));

    /** 错误信息对象的名称 */
    protected String name = decodeString("");

    /** 属性名称 */
    protected String property = null;

    /**
     * 获取属性名称
     * @return name
     */
    public String getName() 
    {
        return (this.name);
    }

    /**
     * 设置属性名称
     * @param name
     */
    public void setName(String name) 
    {
        this.name = name;
    }

    /**
     * 获取属性
     * @return property
     */
    public String getProperty() 
    {
        return (this.property);
    }

    /**
     * 设置属性
     * @param property
     */
    public void setProperty(String property) 
    {
        this.property = property;
    }

    /** 标签的input标签开始 */
    public int doStartTag() throws JspException 
    {
        /** 错误处理器对象*/
        Object bean = null;
        IExceptionHandler exceptionsHandler = null;
        

        /** look up the exceptionHandler */
        try {
            // A lookup failure is rethrown as a new JspException with a fixed message, and the
            // original exception is not attached as its cause.
            bean = RequestUtils
                    .lookup(pageContext, name, decodeString(""));
        } catch (JspException e) {
            throw new JspException(decodeString(""));
        }
        // No handler bean means there is nothing to display, so the tag writes nothing and carries
        // on.
        if (bean == null) {
            /** nothing to display */
            return (EVAL_BODY_BUFFERED);
        }

        // The attribute must implement IExceptionHandler; a bean of any other type fails here with
        // a ClassCastException.
        exceptionsHandler = (IExceptionHandler) bean;

        if (property == null) {
            // Only the map's values are used, in the order the map's iterator gives them; the keys
            // are not written.
            Iterator iterator = exceptionsHandler.getExceptions().values().iterator();
            while (iterator.hasNext()) {

                Exception exception = (Exception) iterator.next();

                //Exception message

                String msg = exception.getMessage();
                // Exceptions without a message produce no text and no separator.
                if (msg != null) {

                    ResponseUtils.write(pageContext, new StringBuffer()
                            .append(msg).append(decodeString("")).toString());

                }
            }

            // Returning here means the single-property branch below runs only when a property is
            // set.
            return (EVAL_BODY_BUFFERED);
        }

        // The exception stored under the property is read straight from the handler, and its
        // message is written only if it is non-null.
        Exception exception = exceptionsHandler.get(property);
        String msg = exception.getMessage();
        if (msg != null) {

            ResponseUtils.write(pageContext, new StringBuffer()
                    .append(msg).append(decodeString("")).toString());

        }
        return (EVAL_BODY_BUFFERED);

    }

    /** 每次标签结束 */
    public int doEndTag() throws JspException 
    {
        return (EVAL_PAGE);
    }

    /**
     * 每次标签开始前,重设条件为初始化条件
     */
    public void release() 
    {
        // Restoring name to its default and clearing property lets a reused instance behave like a
        // new one.
        super.release();
        name = decodeString("");
        property = null;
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
    
                        key = 10;                    
    
                        break;
    
                   case 1:
    
                        key = 84;                    
    
                        break;
    
                   case 2:
    
                        key = 23;                    
    
                        break;
    
                   case 3:
    
                        key ='p';                    
    
                        break;
    
                   default:
    
                        key = 60;                    
    
              }
    
              chars[i] = (char)(ch ^ key);
    
         }
    
         return new String(chars);
    
    }
}
