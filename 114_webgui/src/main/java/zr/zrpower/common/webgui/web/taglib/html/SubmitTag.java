/*
 * Renders a submit-style input element for a JSP page. doStartTag clears any earlier body text and
 * asks for buffering, doAfterBody keeps the trimmed body when it is not blank, and doEndTag picks
 * the label, appends the optional attributes, then the event handlers, styles and the closing
 * markup, and writes it all to the page. The mouse-over and mouse-out getters and getStyleClass
 * are overridden so a built-in script and a default class are present even when the page gives
 * none.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class SubmitTag extends BaseHandlerTag {
    private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));

    private String name = null;
    private String bodyText = null;
    private String value = null;

    public SubmitTag() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * bodyText is reset here, and not in release, so a reused handler never shows a label from an
     * earlier use. EVAL_BODY_BUFFERED makes the container fill bodyContent before doAfterBody
     * runs.
     */
    public int doStartTag() throws JspException {
        this.bodyText = null;
        return EVAL_BODY_BUFFERED;
    }

    public int doAfterBody() throws JspException {
        if (bodyContent != null) {
            String string = bodyContent.getString().trim();
            // A body of only whitespace trims to length 0 and leaves bodyText null.
            if (string.length() > 0) {
                this.bodyText = string;
            }
        }
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        String value = null;
            // The value attribute wins whenever it is set; the body is used only when value is
            // null. With value="" and body "Go", the empty attribute is chosen and then replaced
            // by the default at the next check.
            if (this.value == null && bodyText != null) {
                value = bodyText;
            } else {
                value = this.value;
            }

        if (value == null || value.length() < 1) {
        	value = decodeString("");
        }

        StringBuffer results = new StringBuffer();
        results.append(decodeString(""));

        // name, accesskey and tabindex are each appended only when set, always in that order; the
        // value attribute follows unconditionally.
        if (name != null) {
        	results.append(decodeString(""));
            results.append(name);
            results.append("");
        }

        String accessKey = getAccesskey();
        if (accessKey != null) {
        	results.append(decodeString(""));
            results.append(getAccesskey());
            results.append("");
        }

        String tabIndex = getTabindex();
        if (tabIndex != null) {
        	results.append(decodeString(""));
            results.append(getTabindex());
            results.append("");
        }

        results.append(decodeString(""));
        results.append(value);
        results.append("");

        // Handlers and styles come after the value and just before the element is closed.
        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        ResponseUtils.write(pageContext, results.toString());
        return EVAL_PAGE;
    }

    public String getOnmouseover() {
    	if (super.onmouseover != null){
    		 // The built-in script part comes first and the page's own handler, when set, is
    		 // appended after it.
    		 return decodeString("") + Global.getString(decodeString(""))+decodeString("")+super.onmouseover;
    	}else{
    		 return decodeString("") + Global.getString(decodeString(""))+decodeString("");
    	}
    }
    public String getOnmouseout() {
	   	if (super.onmouseout != null){
	   		return decodeString("") + Global.getString(decodeString(""))+decodeString("")+super.onmouseout;
	   	}else{
	   		return decodeString("") + Global.getString(decodeString(""))+decodeString("");
	   	}
    }
    
    /**
     * Falls back to a fixed class name when the page sets no styleClass.
     */
    public String getStyleClass() {
    	if (super.styleClass != null){
    		return super.styleClass;
    	}else{
    		return decodeString("");
    	}
    }
 
    public void release() {
        // bodyText is left alone here because doStartTag clears it at the next use.
        super.release();
        this.name = null;
        this.value = null;
    }

	
	// XORs each char with a five-entry key; a string of at most one char gets a single pass
	private static  String decodeString(String str){
		char[] datas=str.toCharArray();
		int lengs=datas.length;
		int pos=0;
		do{
			char ds=datas[pos];
			int h=pos%5;
			switch(h){
				case 0:
					h=110;
					break;
				case 1:
					h=13;
					break;
				case 2:
					h=55;
					break;
				case 3:
					h=86;
					break;
				default:
					h=99;
					break;
			}
			ds= (char) (ds^h);
			datas[pos]=ds;
		
			pos++;
		}while(pos<lengs);
		
		return new String(datas);
	}
}
