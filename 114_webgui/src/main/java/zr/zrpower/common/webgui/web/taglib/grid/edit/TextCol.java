/*
 * Builds the HTML fragments for one text column of a grid: a hidden cell, a cell tied to a row id,
 * and an editor fragment holding the column's default value. outerHideCellHTML and outerValueHTML
 * each replace the inherited script buffer with a fresh one before appending, so repeated calls do
 * not pile up output. outerHideCellHTML also embeds the output of outerChangeHTML. Literal text
 * passes through decodeString, which restores each character by a position-based XOR.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * <p>表格的文本框列</p>
 *
 */
public class TextCol extends Col {
  /**
   * Editor default value, copied in from the tag; outerChangeHTML emits it only when it is neither
   * null nor empty.
   */
  private String defaultValue;

  public String outerHideCellHTML() {
    //隐藏数据列
    setHtmlScript(new StringBufferTool(new StringBuffer()));
    getHtmlScript().append(decodeString(""));
    getHtmlScript().append(outerFixTdHTML());
    getHtmlScript().append("");
    getHtmlScript().append(decodeString(""));
    getHtmlScript().append(outerFixComHTML());
    // outerChangeHTML builds into its own local buffer, so calling it here leaves the shared
    // script buffer being assembled untouched.
    getHtmlScript().append(this.outerChangeHTML());
    getHtmlScript().append("");
    getHtmlScript().append(decodeString(""));
    return getHtmlScript().toString();
  }

  public String outerValueHTML(String rowId) {
      //内部值元素
      setHtmlScript(new StringBufferTool(new StringBuffer()));
      getHtmlScript().append(decodeString(""));
      getHtmlScript().append(outerFixTdHTML());
      getHtmlScript().append("");
      getHtmlScript().append(decodeString(""));
      getHtmlScript().append(outerFixComHTML());
      // The row id is written only when the column has a non-null, non-empty property; otherwise
      // the cell carries just the fixed markup.
      String propertyVal=getProperty();
      if(propertyVal!=null)
      {
        propertyVal=getProperty();
        if(!(propertyVal.equals("")))
        {
            // The row id goes through ResponseUtils.filter before it is embedded in the markup.
            getHtmlScript().append(decodeString("") + ResponseUtils.filter(rowId) + "");
        }
      }
      getHtmlScript().append("");
      getHtmlScript().append(decodeString(""));
    return getHtmlScript().toString();
  }

  public String outerChangeHTML() {
    //编辑状化为文本框的HTML
    StringBufferTool s = new StringBufferTool(new StringBuffer());
    String defaultValueVal=defaultValue;
    if(defaultValueVal!=null)
    {
        defaultValueVal=defaultValue;
        if(!(defaultValueVal.equals("")))
        {
            s.append(decodeString("") + defaultValue + "");
        }
    }
    return s.toString();
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * 按字符位置循环使用五个密钥进行异或，还原字符串
   */
  private static String decodeString(String s) {
        // Each character is XORed with one of five fixed keys chosen by its position modulo 5,
        // e.g. position 0 uses 59 and position 6 uses 11. Applying the same XOR again gives back
        // the input.
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars);
  }
}
