/*
 * Renders the right-hand select list of a list-to-list control. It reads a ListToListTag from page
 * scope, which that tag's doStartTag stores, so it must be nested in that tag. The start phase
 * writes the opening cell markup, with styleTd when set, before SelectTag renders the list. The
 * end phase only closes the cell; the middle buttons are written by LeftListTag, so the page reads
 * left list, buttons, right list.
 */
package zr.zrpower.common.webgui.web.taglib.list;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.html.SelectTag;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class RightListTag extends ListTag {

  public RightListTag() {
  }

  public int doStartTag() throws JspException {
    boolean toggled = Middle.toggled;
    Object obj = pageContext.getAttribute(decode(""));
    // When the toggle is off, a missing page attribute throws a JspException with a resource
    // message; otherwise the attribute is cast to ListToListTag.
    if (!toggled) {
        if (obj == null)
            throw new JspException(SelectTag.getMessages().getMessage(decode("")));
        else
            listToList = (ListToListTag) obj;
    }
    // Unlike LeftListTag, the markup is written only when the toggle is off.
    StringBufferTool sBuffer = new StringBufferTool(new StringBuffer());
    sBuffer.append(decode(""));
    RightListTag tag = this;
    if (!toggled) {
        // The cell's style is written only when styleTd was set on this tag.
        if (tag.getStyleTd() != null) {
            sBuffer.append(decode(""));
            sBuffer.append(getStyleTd());
            sBuffer.append("");
        }
        sBuffer.append("");
        ResponseUtils.write(pageContext, sBuffer.toString());
        tag = this;
    }
    // SelectTag renders the select element; EVAL_BODY_BUFFERED buffers the body, such as the
    // options.
    super.doStartTag();
    return EVAL_BODY_BUFFERED;
  }

  public int doEndTag() throws JspException {
    // Only the select and its cell are closed; no middle HTML is written here, unlike
    // LeftListTag.doEndTag.
    super.doEndTag();
    StringBufferTool sBuffer = new StringBufferTool(new StringBuffer());
    sBuffer.appendln(decode(""));
    ResponseUtils.write(pageContext, sBuffer.toString());
    return EVAL_PAGE;
  }

  // Decodes a string constant obfuscated with a rotating XOR key.
  private static String decode(String str) {
      // Each character is XORed with one of five keys chosen by its index mod 5; index 5 wraps to
      // 0 and uses key 42.
      char[] chars = str.toCharArray();
      int length = chars.length;
      int index = 0;
      int pending;
      // The bound check runs before every character except when the input has a single character,
      // which is processed at once.
      if (length <= 1) {
          pending = 0;
      } else {
          pending = 1;
      }
      while (true) {
          if (pending != 0) {
              if (index >= length) {
                  return new String(chars);
              }
              pending = 0;
              continue;
          }
          char[] target = chars;
          int pos = index;
          while (true) {
              char c = target[pos];
              int key;
              switch (index % 5) {
                  case 0:
                      key = 42;
                      break;
                  case 1:
                      key = 107;
                      break;
                  case 2:
                      key = 34;
                      break;
                  case 3:
                      key = 123;
                      break;
                  default:
                      key = 80;
                      break;
              }
              target[pos] = (char) (c ^ key);
              index++;
              if (length != 0) {
                  pending = 1;
                  break;
              }
              target = chars;
              pos = length;
          }
      }
  }

    /**
     * Set in doStartTag only when the toggle is off; the other methods in this class do not read
     * it.
     */
    private ListToListTag listToList;
}
