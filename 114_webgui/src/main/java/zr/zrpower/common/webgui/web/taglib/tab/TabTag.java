/*
 * A JSP body tag that wraps its body in tab markup, or in an alternative layout when the type
 * differs. The start tag writes opening markup from outerTabHtml or outerFlashHtml and stores
 * itself as a page-scope attribute while the body runs. doAfterBody captures the trimmed body
 * once. doEndTag writes that body, a fixed fragment and a script built from tabId, collectText and
 * indexText, then removes the attribute and clears both text fields. Most markup comes from
 * strings passed through decodeString.
 */
package zr.zrpower.common.webgui.web.taglib.tab;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class TabTag extends BodyTagSupport
{
    /**
     * Static, so one message bundle serves every instance; it is used only for the error raised
     * when the id is empty.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));
    /**
     * Starts as null and doStartTag calls equals on it, so the id attribute must be set before the
     * tag starts.
     */
    private String tabId      = null;
    /**
     * Compared in doStartTag and doEndTag to choose between the tab markup pair and the other
     * markup pair.
     */
    private String tabType    = decodeString("");
    /**
     * An empty or null value makes getPath fall back to a skin image.
     */
    private String path       = "";
    /**
     * collectText and indexText are read only when the closing script is built; doEndTag clears
     * them, but release does not.
     */
    private String collectText ="";
    private String indexText = "";
    private String bodyText = null;
    static Class cachedClass;
    /**
     * Static and public, so one value is shared by every instance in the JVM and changes how
     * outerTabScript computes lenthLast.
     */
    public static boolean scriptFlag = false;
    public static boolean bypassChecks = false;

    public String getId()
    {
        return tabId;
    }

    public String getType()
    {
        return tabType;
    }

    /**
     * Returns the path set on the tag, or else an image resolved by SkinUtils for the current
     * request from a configured key.
     */
    public String getPath()
    {
        if (path != null && !path.equals("")) {
            return path;
        } else {
            return (SkinUtils.getImage(pageContext.getRequest(), Global.getString(decodeString(""))));
        }
    }

    public void setId(String id)
    {
        this.tabId = id;
    }

    public void setType(String type)
    {
        this.tabType = type;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public int doStartTag() throws JspException
    {
        // An empty id is rejected with a localized message before anything is written.
        if (tabId.equals("")) {
            throw new JspException(messages.getMessage(decodeString(""), tabId));
        }
        if (tabType.equals(decodeString("")))
            ResponseUtils.write(pageContext, outerTabHtml());
        else {
            ResponseUtils.write(pageContext, outerFlashHtml());
        }
        // The tag stays reachable under this page attribute until doEndTag removes it.
        pageContext.setAttribute(decodeString(""), this);
        // EVAL_BODY_TAG buffers the body into bodyContent, so it reaches the page only when
        // doEndTag writes bodyText.
        return EVAL_BODY_TAG;
    }

    public int doAfterBody() throws JspException
    {
        if (bodyContent != null) {
            String body = bodyContent.getString();
            if (body == null)
                body = "";
            bodyText = body.trim();
        }
        // SKIP_BODY means the body is evaluated a single time.
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException
    {
        // Order matters: the body goes first, then a fixed fragment, then the script that matches
        // the type used at start.
        ResponseUtils.write(pageContext, bodyText);
        ResponseUtils.write(pageContext, decodeString(""));
        if (tabType.equals(decodeString("")))
            ResponseUtils.write(pageContext, outerTabScript());
        else {
            ResponseUtils.write(pageContext, outerFlashScript());
        }
        // Clearing these fields lets a pooled instance start the next use with no text left from
        // the previous one.
        pageContext.removeAttribute(decodeString(""));
        collectText = "";
        indexText = "";
        return EVAL_PAGE;
    }

    /**
     * Builds the opening markup for the tab type, with tabId placed inside a single line.
     */
    public String outerTabHtml() 
    {
        StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        return htmlBuffer.toString();
    }

    public String outerTabScript()
    {
    	if(TabTag.scriptFlag){
    		// indexText must hold at least one character here, because substring(0, -1) throws
    		// StringIndexOutOfBoundsException.
    		indexText = indexText.substring(0,indexText.length()-1);
    	}else{
    		if(collectText.endsWith("")){
        		collectText = collectText.substring(0,collectText.length()-1);
        	}
    	}
    	int lenthLast = 0;
    	// In this mode lenthLast is set to 0 or 1 by a match test, and at most one token is read.
    	// When a token exists, MessageResources.switchFlag is flipped once per call, which changes
    	// state shared with that class.
    	if(TabTag.scriptFlag){
    		lenthLast = collectText.endsWith("") ? 1 : 0;
    		int lenth = 0;
    		StringTokenizer st=new StringTokenizer(indexText,"");  
    	    // only the first token is examined in this mode
    	    while(st.hasMoreTokens()){ 
    	    	lenthLast = st.nextToken().equals("") ? 1 : 0;
    	     	lenth+=1;
				MessageResources.switchFlag = !MessageResources.switchFlag;
				break;
    	    }   
    	}else{
    		if(indexText.endsWith("")){
        		indexText = indexText.substring(0,indexText.length()-1);
        	}
    	    StringTokenizer st=new StringTokenizer(indexText,"");  
    	    int lenth = 0;
    	    // lenthLast becomes the zero-based position of the last matching token. For tokens t0,
    	    // t1 and t2 where t0 and t2 match, it ends as 2. With no match it stays 0.
    	    while(st.hasMoreTokens()){ 
    	    	if(st.nextToken().equals(""))	lenthLast = lenth;
    	     	lenth+=1;
    	    }   
    	}
    	StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        // The computed lenthLast and the collected text are embedded together in the last script
        // line.
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(collectText).append(decodeString("")).append(lenthLast).append("").toString());
        htmlBuffer.appendln(decodeString(""));
        return htmlBuffer.toString();
    }

    /**
     * Opening markup for the non-tab type; getPath supplies either the set path or the skin image.
     */
    public String outerFlashHtml()
    {
        StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(getPath()).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        return htmlBuffer.toString();
    }

    /**
     * Builds the closing script for the non-tab type. It uses the same last-matching-position rule
     * as the non-flag branch of outerTabScript, whatever scriptFlag holds.
     */
    public String outerFlashScript()
    {
    	if(collectText.endsWith(""))	collectText = collectText.substring(0,collectText.length()-1);
    	StringBufferTool htmlBuffer = new StringBufferTool(new StringBuffer());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(collectText).append(decodeString("")).toString());
        int lenthLast = 0;
    	if(indexText.endsWith(""))	indexText = indexText.substring(0,indexText.length()-1);
    	StringTokenizer st=new StringTokenizer(indexText,"");  
        int lenth = 0;
        while(st.hasMoreTokens()){ 
       	 // For tokens t0, t1 and t2 where only t1 matches, lenthLast ends as 1.
       	 if(st.nextToken().equals(""))	lenthLast = lenth;
    	     	lenth+=1;
        }
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(lenthLast).append("").toString());
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(new StringBuffer().append(decodeString("")).append(tabId).append(decodeString("")).toString());
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln(decodeString(""));
        htmlBuffer.appendln("");
        htmlBuffer.appendln(decodeString(""));
        return htmlBuffer.toString();
    }

    /**
     * Resets the tag attributes for reuse. path becomes null rather than empty, and getPath
     * handles both by falling back to the skin image.
     */
    public void release()
    {
        super.release();
        tabId = null;
        tabType = decodeString("");
        path = null;
    }

    public String getCollectText()
    {
        return collectText;
    }

    public String getIndexText()
    {
        return indexText;
    }

    /**
     * Replaces the whole collected text rather than appending to it; callers that build it up must
     * read it with getCollectText first.
     */
    public void setCollectText(String collectText)
    {
        this.collectText = collectText;
    }

    public void setIndexText(String indexText)
    {
        this.indexText = indexText;
    }
    // XORs each character with a key that repeats every five characters
    private static String decodeString(String encoded){
    	char[] chars=encoded.toCharArray();
    	int len=chars.length,j=0;
    	do{
    		char ch=chars[j];int k=j,m=j%5;
    		switch(m){
    		case 0:
    			ch=(char)(ch^33);
    			break;
    		case 1:
    			ch=(char)(ch^88);
    			break;
    		case 2:
    			ch=(char)(ch^56);
    			break;
    		case 3:
    			ch=(char)(ch^112);
    			break;
    		default:
    			ch=(char)(ch^9);
    			break;	
    		}
    		// The character array is changed in place and then turned into a new String, so the
    		// argument is left unchanged.
    		chars[k]=ch;
    		j=j+1;
    	}while(j<len);
    	return new String(chars);
    }
  
}
