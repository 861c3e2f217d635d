/*
 * Collects search conditions from nested search tags and writes the WHERE text they produce after
 * the tag's own body. doStartTag gives the tag a fresh SearchInfo and stores the tag as a page
 * attribute, where nested tags look it up to add their columns. The body is buffered, and
 * doAfterBody keeps its trimmed text. doEndTag writes that text, drops the page attribute, then
 * writes the output built from the collected columns. The static skipFlag is shared with the
 * nested tags and alters how they and doAfterBody handle values.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.grid.flex.model.SearchInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.Helper;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class SearchTag extends BodyTagSupport {

    /**
     * Replaced on every doStartTag, so columns from an earlier use of a pooled instance do not
     * carry over; nested tags append to it through getSearchInfo.
     */
    private SearchInfo searchInfo;

    private String bodyText;

    /**
     * Static, so one value is seen by every instance and thread; when true, doAfterBody and the
     * nested tags bypass their null handling.
     */
    public static boolean skipFlag = false;

    public SearchTag() {
    }

    public SearchInfo getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(SearchInfo searchInfo) {
        this.searchInfo = searchInfo;
    }

    /**
     * Turns the collected columns into a where string through Helper, wraps it in fixed fragments
     * for the page, and stores it as a request attribute so later code in the same request can
     * read it without parsing the output.
     */
    private String buildSearchOutput() {
        StringBufferTool result = new StringBufferTool(new StringBuffer());
        String whereSql = Helper.sqlWhereToString(getSearchInfo());
        result.append(decodeString(""));
        result.append(decodeString(""));
        result.append(decodeString(""));
        result.append("");
        result.append(decodeString(""));
        result.append(whereSql);
        result.appendln(decodeString(""));
        pageContext.getRequest().setAttribute(decodeString(""), whereSql);
        return result.toString();
    }

    public int doStartTag()
        throws JspException
    {
        searchInfo = new SearchInfo();
        pageContext.setAttribute(decodeString(""), this);
        return EVAL_BODY_BUFFERED;
    }
    
    static Class tagClass;

    public int doAfterBody()
        throws JspException
    {
        boolean verb = skipFlag;
        // With skipFlag false, a missing body leaves bodyText as it was and stops here.
        if (!verb && bodyContent == null)
            return SKIP_BODY;
        String  value   = bodyContent.getString();
        if (!verb && value == null)
            value = "";
        // Trimmed so surrounding whitespace in the JSP body is not echoed into the page.
        bodyText = value.trim();
        return SKIP_BODY;
    }

    public int doEndTag()
        throws JspException
    {
        // The body is written before the generated output, so anything the nested tags rendered
        // appears ahead of it.
        ResponseUtils.write(pageContext, bodyText);
        // Removed so that search tags placed after this one on the page cannot attach to it.
        pageContext.removeAttribute(decodeString(""));
        ResponseUtils.write(pageContext, buildSearchOutput());
        return EVAL_PAGE;
    }

    public void release()
    {
        super.release();
    }
    
    // XOR each character with a key that repeats every five positions
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int length = ac.length;
        int i = 0;
        do
        {
            char c = ac[i];
            int key;
            switch(i % 5)
            {
            case 0:
                key = 28;
                break;

            case 1:
                key = 78;
                break;

            case 2:
                key = 58;
                break;

            case 3:
                key = 11;
                break;

            default:
                key = 71;
                break;
            }
            // The key cycles by position; for example, index 7 gives 7 % 5 = 2 and key 58, and
            // applying the same key again restores the character.
            ac[i] = (char)(c ^ key);
            i++;
        } while(i < length);
        return new String(ac);
    }

}
