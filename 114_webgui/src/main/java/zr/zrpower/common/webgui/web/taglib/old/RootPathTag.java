/*
 * Tag that writes nothing and skips its body, leaving no output in the page.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class RootPathTag extends TagSupport
{
    public int doStartTag() throws JspException
    {
        return SKIP_BODY;
    }
}
