package zr.zrpower.common.webgui.web.taglib.widgets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class CombTag extends BodyTagSupport
{
  private String defaultValue;
  private String enable;
  private String name;
  private Map options;
  private String width = decodeString("");

  @Override
  public int doEndTag() throws JspException
  {
    return EVAL_PAGE;
  }

  @Override
  public int doStartTag() throws JspException
  {
    int mode = TagContainer.mode;
    Map localMap = getOptions();
    StringBufferTool localStringBufferTool = new StringBufferTool(new StringBuffer());
    localStringBufferTool.append(decodeString("") + this.name + decodeString(""));
    localStringBufferTool.appendln(decodeString(""));
    localStringBufferTool.appendln(decodeString("") + this.name + decodeString("") + this.width + decodeString("") + this.name + decodeString("") + this.enable + decodeString("") + this.defaultValue + decodeString(""));
    if (mode == 0)
    {
      if (localMap != null)
      {
        Iterator localIterator = localMap.entrySet().iterator();
        do
        {
          if (!localIterator.hasNext())
            break;
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          localStringBufferTool.appendln(this.name + decodeString("") + ((String)localEntry.getKey()) + decodeString("") + ((String)localEntry.getValue()) + decodeString(""));
        }
        while (mode == 0);
      }
      localStringBufferTool.appendln(decodeString(""));
      ResponseUtils.write(this.pageContext, localStringBufferTool.toString());
    }
    return SKIP_BODY;
  }

  public String getDefaultValue()
  {
    return this.defaultValue;
  }

  public String getEnable()
  {
    return this.enable;
  }

  public String getName()
  {
    return this.name;
  }

  public Map getOptions()
  {
    if (this.options == null)
    {
      HashMap localHashMap = new HashMap(0);
      return localHashMap;
    }
    Map localMap1 = this.options;
    return localMap1;
  }

  public String getWidth()
  {
    return this.width;
  }

  @Override
  public void release()
  {
    this.defaultValue = null;
    this.enable = null;
    this.name = null;
    this.options = null;
    this.width = decodeString("");
  }

  public void setDefaultValue(String paramString)
  {
    this.defaultValue = paramString;
  }

  public void setEnable(String paramString)
  {
    this.enable = paramString;
  }

  public void setName(String paramString)
  {
    this.name = paramString;
  }

  public void setOptions(Map paramMap)
  {
    this.options = paramMap;
  }

  public void setWidth(String paramString)
  {
    this.width = paramString;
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
          key = 75;
          break;
        case 1:
          key = 17;
          break;
        case 2:
          key = 13;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 60;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    while (index < length);
    return new String(chars);
  }
}
