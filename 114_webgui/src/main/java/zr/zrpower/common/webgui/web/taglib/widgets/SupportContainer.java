package zr.zrpower.common.webgui.web.taglib.widgets;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.grid.flex.tags.FlexGridTag;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class SupportContainer extends BodyTagSupport
{
  private String bodyText = null;

  @Override
  public int doAfterBody() throws JspException
  {
    if (this.bodyContent != null)
    {
      String str = this.bodyContent.getString();
      if (str == null)
        str = "";
      str = str.trim();
      this.bodyText = str;
    }
    return SKIP_BODY;
  }

  @Override
  public int doEndTag() throws JspException
  {
    int mode = TagContainer.mode;
    Object localObject = this.pageContext.getRequest().getAttribute(decodeString(""));
    if (mode == 0)
    {
      if (localObject == null)
      {
        ResponseUtils.write(this.pageContext, this.bodyText);
        return EVAL_PAGE;
      }
      FlexGridTag localFlexGridTag = (FlexGridTag)localObject;
      HttpServletResponse localHttpServletResponse = (HttpServletResponse)this.pageContext.getResponse();
      localHttpServletResponse.reset();
      localHttpServletResponse.setContentType(localFlexGridTag.getMimeType());
      if (mode == 0)
      {
        if (localFlexGridTag.getFileName() != null)
        {
          if (localFlexGridTag.getFileName().length() > 0)
            localHttpServletResponse.setHeader(decodeString(""), decodeString("") + localFlexGridTag.getFileName() + "");
        }
      }
      try
      {
        localFlexGridTag.exportExcel(localHttpServletResponse.getOutputStream());
      }
      catch (IOException localIOException)
      {
        throw new JspException(decodeString("") + localIOException.toString());
      }
      catch (JspException localJspException)
      {
        throw new JspException(decodeString("") + localJspException.toString());
      }
      return SKIP_PAGE;
    }
    return EVAL_PAGE;
  }

  // Decodes a string XORed with a repeating five-character key.
  private static String decodeString(String s)
  {
    char[] chars = s.toCharArray();
    int length = chars.length;
    int index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
        case 0:
          key = 15;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 116;
          break;
        case 3:
          key = 19;
          break;
        default:
          key = 33;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    while (index < length);
    return new String(chars);
  }
}
