/*
 * Prints a text string in place of the tag and skips any body, turning a null text into an empty
 * string first. The key from setKey is stored and cleared by release.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ResourceTag extends TagSupport
{
    public String key;

    public void setKey(String aKey)
    {
        key = aKey;
    }

    public int doStartTag() throws JspException
    {
        try {
            String str = "";
            if (str == null) {
                str = "";
            }
            pageContext.getOut().print(str);
            return SKIP_BODY;
        }
        catch (IOException e) {
            return SKIP_BODY;
        }
    }


    public void release()
    {
        key = null;
    }
}
