/*
 * Builds the markup for one button and, instead of writing it to the response, appends it to the
 * TagContainer stored as a page attribute, which collects the buttons of its enclosing container.
 * In mode 0 the access key and tab index attributes are added, and the access key is also appended
 * to the visible text. Event handler and style attributes come from BaseHandlerTag, and the
 * mouse-over and mouse-out getters are overridden here to prepend a fragment built from
 * Global.getString before any handler the page supplied.
 */
package zr.zrpower.common.webgui.web.taglib.widgets;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.html.BaseHandlerTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class ContainButtonTag extends BaseHandlerTag
{
  private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));
  private String text = null;

  @Override
  public int doStartTag() throws JspException
  {
    int mode = TagContainer.mode;
    StringBufferTool html = new StringBufferTool(new StringBuffer());
    html.append(decodeString(""));
    if (mode == 0)
    {
      // Both attributes are added only in mode 0 and only when set, so a null access key leaves
      // the button text unchanged.
      if (getAccesskey() != null)
      {
        html.append(decodeString(""));
        html.append(getAccesskey());
        html.append("");
        this.text = (this.text + "" + getAccesskey() + "");
      }
      if (getTabindex() != null)
      {
        html.append(decodeString(""));
        html.append(getTabindex());
        html.append("");
      }
    }
    // Outside mode 0, or without an explicit class, the style class is replaced by a decoded
    // default before prepareStyles runs.
    if ((mode == 0) && (this.styleClass != null))
    {
      setStyleClass(this.styleClass);
    }
    else
      setStyleClass(decodeString(""));
    html.append(prepareEventHandlers());
    html.append(prepareStyles());
    html.append("");
    html.append(this.text);
    html.append(decodeString(""));
    // An enclosing tag must already have registered the TagContainer under this page attribute; in
    // mode 0 a missing one is reported with a message from the message resources.
    TagContainer container = (TagContainer)this.pageContext.getAttribute(decodeString(""));
    if (mode == 0)
      if (container == null)
        throw new JspException(messageResources.getMessage(decodeString("")));
    // Each button's markup plus a decoded separator is concatenated onto the container's
    // accumulated string, so buttons appear in the order their tags run.
    container.setButtionStr(container.getButtionStr() + html + decodeString(""));
    return EVAL_BODY_BUFFERED;
  }

  @Override
  public String getOnmouseover()
  {
    // A handler given by the page is appended after the fixed prefix rather than replacing it.
    if (this.onmouseover != null)
      return decodeString("") + Global.getString(decodeString("")) + decodeString("") + this.onmouseover;
    return decodeString("") + Global.getString(decodeString("")) + decodeString("");
  }

  @Override
  public String getOnmouseout()
  {
    if (this.onmouseout != null)
      return decodeString("") + Global.getString(decodeString("")) + decodeString("") + this.onmouseout;
    return decodeString("") + Global.getString(decodeString("")) + decodeString("");
  }

  @Override
  public String getStyleClass()
  {
    if (this.styleClass != null)
    {
      return this.styleClass;
    }
    return decodeString("");
  }

  public String getText()
  {
    return this.text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  @Override
  public void release()
  {
    super.release();
    this.text = null;
    // Handlers are reset to empty strings rather than null, so after release both getters take
    // their first branch and append nothing after the prefix.
    this.onmouseout = "";
    this.onmouseover = "";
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
          key = 67;
          break;
        case 1:
          key = 108;
          break;
        case 2:
          key = 46;
          break;
        case 3:
          key = 105;
          break;
        default:
          key = 29;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    while (index < length);
    return new String(chars);
  }
}
