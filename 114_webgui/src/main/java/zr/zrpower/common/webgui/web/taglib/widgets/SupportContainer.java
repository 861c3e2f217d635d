/*
 * Wraps page content so that it is either passed through or replaced by a grid export. doAfterBody
 * captures the trimmed body once, and doEndTag then writes that text, unless a FlexGridTag has
 * been stored as a request attribute; in that case the response is discarded and replaced by the
 * grid's exported file. Both outcomes happen only while the shared TagContainer.mode is 0.
 */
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
    // Returning SKIP_BODY means the body is evaluated only once.
    return SKIP_BODY;
  }

  @Override
  public int doEndTag() throws JspException
  {
    int mode = TagContainer.mode;
    // The presence of a grid under this request attribute switches the tag from pass-through to
    // download.
    Object exportGrid = this.pageContext.getRequest().getAttribute(decodeString(""));
    if (mode == 0)
    {
      if (exportGrid == null)
      {
        ResponseUtils.write(this.pageContext, this.bodyText);
        return EVAL_PAGE;
      }
      FlexGridTag grid = (FlexGridTag)exportGrid;
      HttpServletResponse response = (HttpServletResponse)this.pageContext.getResponse();
      // reset clears buffered page output and headers, so it must come before the content type and
      // header are set; on an already committed response the servlet API throws
      // IllegalStateException here.
      response.reset();
      response.setContentType(grid.getMimeType());
      if (mode == 0)
      {
        if (grid.getFileName() != null)
        {
          // The header is set only for a non-empty file name.
          if (grid.getFileName().length() > 0)
            response.setHeader(decodeString(""), decodeString("") + grid.getFileName() + "");
        }
      }
      try
      {
        grid.exportExcel(response.getOutputStream());
      }
      catch (IOException e)
      {
        // Both failure kinds are rethrown as a JspException with the original exception's text
        // appended to a decoded prefix.
        throw new JspException(decodeString("") + e.toString());
      }
      catch (JspException e)
      {
        throw new JspException(decodeString("") + e.toString());
      }
      // SKIP_PAGE stops the rest of the page from being written after the exported bytes.
      return SKIP_PAGE;
    }
    // Outside mode 0 nothing is written, not even the captured body text.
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
