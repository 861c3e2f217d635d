/*
 * Writes a complete textarea element in doStartTag. It opens the tag with an optional index prefix
 * from prepareIndex and the field name, adds accesskey, tabindex, cols and rows when each is set,
 * then the event handlers and styles. The body is the value attribute when present; otherwise it
 * is a property read through PropertyUtilFactory from the bean stored under beanName. Both body
 * sources go through ResponseUtils.filter before the closing tag, and the whole string is written
 * in one call.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * Generates a textarea element whose body is the tag value or, when none is
 * given, a property of the bean looked up by <code>beanName</code>.
 */

public class TextareaTag extends BaseInputTag {

    /**
     * Name of the bean whose property fills the textarea.
     */
    private String beanName = Constants.BEAN_KEY;

    /**
     * The field name.
     */
    private String name;

    /**
     * The start tag, body and end tag are assembled in one buffer, so nothing reaches the page
     * until the final write.
     */
    public int doStartTag() throws JspException {

        ///////////////////////////////////////////////////////////////
        //                          启动tag                          //
        ///////////////////////////////////////////////////////////////
        StringBuffer results = new StringBuffer(decodeString11(""));

		results.append(decodeString11(""));
		

		// In indexed mode prepareIndex writes its prefix, using beanName, just before the field
		// name.
		if(getIndexed()){
			prepareIndex(results, beanName);
		}
		results.append(getName());
		results.append("");

	
		if(getAccesskey() != null){
			results.append(decodeString11(""));
			results.append(getAccesskey());
			results.append("");
		}

		if(getTabindex() != null){
			results.append(decodeString11(""));
			results.append(getTabindex());
			results.append("");
		}

		if(getCols() != null){
			results.append(decodeString11(""));
			results.append(getCols());
			results.append("");
		}

		if(getRows() != null){
			results.append(decodeString11(""));
			results.append(getRows());
			results.append("");
		}

		
		
		

		results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append("");

        ///////////////////////////////////////////////////////////////////
        //                  textarea 中的 body                           //
        ///////////////////////////////////////////////////////////////////
        
        if (getValue() != null) {
            // A non-null value is used even when it is empty, and the bean is then never looked
            // up.
            results.append(ResponseUtils.filter(getValue()));
        } else {
        	// A missing bean fails the tag with a JspException whose message is built with
        	// beanName as its argument.
        	Object bean = RequestUtils.lookup(pageContext, beanName, null);
        	if(bean == null){
    			JspException e = new JspException(getMessages().getMessage(decodeString11(""),beanName));
    			throw e;	
    		}

            String property = null;
            // When the property starts with Constants.SYMBOL, exactly one leading char is removed
            // before the lookup. So a property written as that symbol followed by "title" is read
            // as "title".
            if (getProperty().startsWith(Constants.SYMBOL)) {
                property = PropertyUtilFactory.getInstance(decodeString11("")).getValueByKey(bean,getProperty().substring(1));
            } else {
                property = PropertyUtilFactory.getInstance(decodeString11("")).getValueByKey(bean,getProperty());
            }

            // A null result, or one that matches the fixed string ignoring case, is rendered as an
            // empty body.
            if (property == null || property.equalsIgnoreCase(decodeString11(""))) {
                property = "";
            }
            results.append(ResponseUtils.filter(property));
        }

        ///////////////////////////////////////////////////////////////////
        //                          结束Tag                               //
        //////////////////////////////////////////////////////////////////
        results.append(decodeString11(""));

        // Render this element to our writer
        ResponseUtils.write(pageContext, results.toString());

        // The element is already written at this point, but any body between the tags is still
        // buffered by the container.
        return EVAL_BODY_BUFFERED;
    }

    public String getBeanName() {
        return this.beanName;
    }
     public String getName() {
        return this.name;
    }


    /**
     * Release all allocated resources.
     */
    public void release() {

        super.release();
        this.name = null;
        // beanName goes back to the same default the field starts with, so a pooled handler does
        // not keep a bean name set by an earlier page.
        this.beanName = Constants.BEAN_KEY;

    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public void setName(String name) {
        this.name = name;
    }

    
	// XORs each char with a five-entry key; a string of at most one char gets a single pass
	private static  String decodeString11(String str){
		char[] datas=str.toCharArray();
		int lengs=datas.length;
		int pos=0;
		do{
			char ds=datas[pos];
			int h=pos%5;
			switch(h){
				case 0:
					h=60;
					break;
				case 1:
					h=65;
					break;
				case 2:
					h=89;
					break;
				case 3:
					h=86;
					break;
				default:
					h=11;
					break;
			}
			ds= (char) (ds^h);
			datas[pos]=ds;
		
			pos++;
		}while(pos<lengs);
		
		return new String(datas);
	}
}
