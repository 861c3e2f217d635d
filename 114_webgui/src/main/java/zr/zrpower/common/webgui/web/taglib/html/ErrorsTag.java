/*
 * Writes the messages of errors held by an IErrorHandler found in a page-context attribute: either
 * all of them, or only those recorded under one property. Each error's key, description and
 * arguments are resolved to text through RequestUtils.getMessage. Each non-null message is written
 * followed by a fixed separator. A missing handler produces no output rather than an error.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.util.IError;
import zr.zrpower.common.webgui.util.IErrorHandler;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * 列出所有错误信息,如果提供了key,则列出该key相应的错误信息
 */
public class ErrorsTag extends BodyTagSupport {

    /**消息资源*/
    protected static MessageResources messageResources = 
        MessageResources.getMessageResources(decodeString(""));

    /**获取错误信息*/
    protected Iterator iterator = null;

    /**错误信息对象的名称*/
    protected String name = decodeString("");

    /**属性名称*/
    protected String property = null;
    
  
    /**
     * 获取属性名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置属性名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取属性
     * @return property
     */
    public String getProperty() {
        return property;
    }

    /**
     * 设置属性
     * @param property
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**标签的input标签开始*/
    public int doStartTag() throws JspException {
        /**定义form表单的属性值*/
        IErrorHandler errorHandler = null;
        Object bean = null;

        // A lookup failure is rethrown as a new JspException with a fixed message, and the
        // original exception is not attached as its cause.
        try {
            bean = RequestUtils.lookup(pageContext, name, decodeString(""));
        } catch (JspException e) {
            throw new JspException(decodeString(""));
        }

        // No handler bean means there are no errors to show, so the tag writes nothing and carries
        // on.
        if (bean == null) {
            return EVAL_BODY_BUFFERED;
        }

        // The attribute must implement IErrorHandler; a bean of any other type fails here with a
        // ClassCastException.
        errorHandler = (IErrorHandler) bean;

        // Without a property every error is listed; with one, only the errors the handler returns
        // for that property.
        if (property == null) {
            iterator = errorHandler.getErrors();
        } else {
            iterator = errorHandler.get(property);
        }

        while (iterator.hasNext())  {
            IError errorObject = (IError) iterator.next();
            String msg = RequestUtils.getMessage(errorObject.getKey(), errorObject
                    .getDesc(), errorObject.getValues());

            // An error whose message resolves to null is skipped, and no separator is written for
            // it.
            if (msg != null) {
                ResponseUtils.write(pageContext, new StringBuffer()
                                .append(msg).append(decodeString("")).toString());
            }
        }

        return EVAL_BODY_BUFFERED;
    }

    /**每次标签结束*/
    public int doEndTag() throws JspException {
        return (EVAL_PAGE);
    }

    /**
     * 每次标签开始前,重设条件为初始化条件
     */
    public void release() {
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
    
                        key = 64;                    
    
                        break;
    
                   case 1:
    
                        key = 61;                    
    
                        break;
    
                   case 2:
    
                        key = 71;                    
    
                        break;
    
                   case 3:
    
                        key = 2;                     
    
                        break;
    
                   default:
    
                        key = '\t';                  
    
              }
    
              chars[i] = (char)(ch ^ key);
    
         }
    
         return new String(chars);
    
    }
}
