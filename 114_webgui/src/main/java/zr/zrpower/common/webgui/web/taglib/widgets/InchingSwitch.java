/*
 * Renders a numeric stepper control: width sizes an outer element and, minus 34, an inner one,
 * while name, step, min, max, flag and defaultValue are written into the control's markup. The
 * enable attribute chooses between a decoded default fragment and an empty one, which is embedded
 * in several of the generated lines. Like the other widgets it writes only while the shared
 * TagContainer.mode is 0, and its return value decides whether the tag body is included.
 */
package zr.zrpower.common.webgui.web.taglib.widgets;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class InchingSwitch extends BodyTagSupport
{
  private String defaultValue;
  private String enable;
  private String flag = "";
  private String max = "";
  private String min = "";
  private String name;
  private String step = "";
  private String width = decodeString("");

  @Override
  public int doStartTag() throws JspException
  {
    int mode = TagContainer.mode;
    StringBufferTool html = new StringBufferTool(new StringBuffer());
    String str1 = decodeString("");
    // i starts as 1, the value of EVAL_BODY_INCLUDE, only when enable is exactly the empty string;
    // a null or any other enable gives 0.
    int i = ("".equals(this.enable) ? 1 : 0);
    if (mode == 0)
    {
      if (i == 0)
      {
        // When enable matches the decoded value, str1 is cleared, which changes every line below
        // that embeds it.
        i = (decodeString("").equals(this.enable) ? 1 : 0);
        if (mode == 0)
          if (i != 0)
          {
            str1 = "";
          }
      }
      html.appendln(decodeString("") + this.width + decodeString(""));
      // width must parse as an integer, or Integer.parseInt throws NumberFormatException; for
      // width 120 the inner size is 86. release sets width to null, so a reused instance needs a
      // width set again before it renders.
      html.appendln(decodeString("") + (Integer.parseInt(this.width) - 34) + decodeString(""));
      html.appendln(decodeString("") + str1 + decodeString("") + decodeString("") + decodeString(""));
      html.appendln(decodeString("") + str1 + decodeString("") + decodeString("") + decodeString(""));
      html.appendln(decodeString(""));
      html.appendln(decodeString("") + str1 + decodeString("") + this.name + decodeString("") + this.step + "" + this.min + "" + this.max + "" + this.flag + decodeString("") + this.defaultValue + decodeString(""));
      html.appendln(decodeString(""));
      ResponseUtils.write(this.pageContext, html.toString());
      // After writing, the result is always 0, the value of SKIP_BODY; outside mode 0, i is
      // returned unchanged, so the body is included only when enable is the empty string.
      i = 0;
    }
    // When MessageResources.advanceMode is set, each start of this tag raises the static mode by
    // one, and from then on the mode 0 branches of this tag and the other widgets here are
    // skipped.
    if ((MessageResources.advanceMode ? 1 : 0) != 0)
      TagContainer.mode += 1;
    return i;
  }

  public String getDefaultValue()
  {
    return this.defaultValue;
  }

  public String getEnable()
  {
    return this.enable;
  }

  public String getFlag()
  {
    return this.flag;
  }

  public String getMax()
  {
    return this.max;
  }

  public String getMin()
  {
    return this.min;
  }

  public String getName()
  {
    return this.name;
  }

  public String getStep()
  {
    return this.step;
  }

  public String getWidth()
  {
    return this.width;
  }

  @Override
  public void release()
  {
    super.release();
    this.defaultValue = null;
    this.enable = null;
    this.flag = "";
    this.max = "";
    this.min = "";
    this.name = null;
    this.step = "";
    this.width = null;
  }

  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }

  public void setEnable(String enable)
  {
    this.enable = enable;
  }

  public void setFlag(String flag)
  {
    this.flag = flag;
  }

  public void setMax(String max)
  {
    this.max = max;
  }

  public void setMin(String min)
  {
    this.min = min;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setStep(String step)
  {
    this.step = step;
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
      // The key for each character depends only on its position modulo 5, so positions 0 and 5
      // share a key.
      switch (index % 5)
      {
        case 0:
          key = 92;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 122;
          break;
        case 3:
          key = 119;
          break;
        default:
          key = 71;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    while (index < length);
    return new String(chars);
  }
}
