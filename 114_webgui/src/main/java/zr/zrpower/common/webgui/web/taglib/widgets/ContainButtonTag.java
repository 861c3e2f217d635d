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
    StringBufferTool localStringBufferTool = new StringBufferTool(new StringBuffer());
    localStringBufferTool.append(decodeString(""));
    if (mode == 0)
    {
      if (getAccesskey() != null)
      {
        localStringBufferTool.append(decodeString(""));
        localStringBufferTool.append(getAccesskey());
        localStringBufferTool.append("");
        this.text = (this.text + "" + getAccesskey() + "");
      }
      if (getTabindex() != null)
      {
        localStringBufferTool.append(decodeString(""));
        localStringBufferTool.append(getTabindex());
        localStringBufferTool.append("");
      }
    }
    if ((mode == 0) && (this.styleClass != null))
    {
      setStyleClass(this.styleClass);
    }
    else
      setStyleClass(decodeString(""));
    localStringBufferTool.append(prepareEventHandlers());
    localStringBufferTool.append(prepareStyles());
    localStringBufferTool.append("");
    localStringBufferTool.append(this.text);
    localStringBufferTool.append(decodeString(""));
    TagContainer localTagContainer = (TagContainer)this.pageContext.getAttribute(decodeString(""));
    if (mode == 0)
      if (localTagContainer == null)
        throw new JspException(messageResources.getMessage(decodeString("")));
    localTagContainer.setButtionStr(localTagContainer.getButtionStr() + localStringBufferTool + decodeString(""));
    return EVAL_BODY_BUFFERED;
  }

  @Override
  public String getOnmouseover()
  {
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
      String str = this.styleClass;
      return str;
    }
    return decodeString("");
  }

  public String getText()
  {
    return this.text;
  }

  public void setText(String paramString)
  {
    this.text = paramString;
  }

  @Override
  public void release()
  {
    super.release();
    this.text = null;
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
