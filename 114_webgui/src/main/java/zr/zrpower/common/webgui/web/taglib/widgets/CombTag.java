/*
 * Renders a selectable list control as a JSP tag: the attributes name, width, enable and
 * defaultValue, set through the setters, are spliced between decoded markup fragments, followed by
 * one line for each entry of the options map. Output happens only in doStartTag and only while the
 * shared static TagContainer.mode is 0; in any other mode the markup is built but never written.
 * The tag never evaluates its body, and release returns each attribute to its initial value so a
 * pooled instance can be reused.
 */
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
    // TagContainer.mode is static, so one value governs every tag in the application rather than
    // this page alone.
    int mode = TagContainer.mode;
    Map optionMap = getOptions();
    StringBufferTool html = new StringBufferTool(new StringBuffer());
    html.append(decodeString("") + this.name + decodeString(""));
    html.appendln(decodeString(""));
    html.appendln(decodeString("") + this.name + decodeString("") + this.width + decodeString("") + this.name + decodeString("") + this.enable + decodeString("") + this.defaultValue + decodeString(""));
    if (mode == 0)
    {
      if (optionMap != null)
      {
        // Because getOptions substitutes an empty map for null, this check always passes, and an
        // empty map simply produces no option lines.
        Iterator it = optionMap.entrySet().iterator();
        // The loop condition mode == 0 is always true here, so the loop ends only through the
        // hasNext break, after one pass per entry in the map's iteration order.
        do
        {
          if (!it.hasNext())
            break;
          Map.Entry entry = (Map.Entry)it.next();
          // Keys and values must be Strings; any other type fails the cast with a
          // ClassCastException.
          html.appendln(this.name + decodeString("") + ((String)entry.getKey()) + decodeString("") + ((String)entry.getValue()) + decodeString(""));
        }
        while (mode == 0);
      }
      html.appendln(decodeString(""));
      ResponseUtils.write(this.pageContext, html.toString());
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

  /**
   * Returns a fresh empty map when none was set, so doStartTag can iterate without a null check.
   */
  public Map getOptions()
  {
    if (this.options == null)
    {
      return new HashMap(0);
    }
    return this.options;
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

  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }

  public void setEnable(String enable)
  {
    this.enable = enable;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOptions(Map options)
  {
    this.options = options;
  }

  public void setWidth(String width)
  {
    this.width = width;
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
      // The key repeats every five positions: index 5 uses the same key as index 0, and index 7
      // the same as index 2.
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
