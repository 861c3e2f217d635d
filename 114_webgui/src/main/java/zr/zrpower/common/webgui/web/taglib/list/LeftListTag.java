/*
 * Renders the left-hand select list of a list-to-list control, followed by the button column
 * between the two lists. It reads a ListToListTag from page scope, which that tag's doStartTag
 * stores, so it must run inside and after that tag. The start phase writes the opening cell markup
 * before SelectTag renders the list. The end phase closes the cell and writes the middle HTML that
 * the ListToListTag picks by its type.
 */
package zr.zrpower.common.webgui.web.taglib.list;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.html.SelectTag;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class LeftListTag extends ListTag {

  public LeftListTag() {
  }

  public int doStartTag() throws JspException {
    // The cast assumes the page attribute holds a ListToListTag. A missing attribute ends tag
    // processing with a resource-bundle message.
    listToList = (ListToListTag) pageContext.getAttribute(decode(""));
    if (listToList == null)
      throw new JspException(SelectTag.getMessages().getMessage(decode("")));
    StringBufferTool bufferTool = new StringBufferTool(new StringBuffer());
    bufferTool.append(decode(""));
    LeftListTag tag = this;
    if (!Middle.toggled) {
        // The cell's style is written only when styleTd was set on this tag.
        if (tag.getStyleTd() != null) {
            bufferTool.append(decode(""));
            bufferTool.append(getStyleTd());
            bufferTool.append("");
        }
        bufferTool.append("");
        ResponseUtils.write(pageContext, bufferTool.toString());
        tag = this;
    }
    // SelectTag renders the select element itself. EVAL_BODY_BUFFERED lets the body, such as the
    // options, be buffered.
    super.doStartTag();
    return EVAL_BODY_BUFFERED;
  }

  public int doEndTag() throws JspException {
    // The select is closed first so that the cell markup and the buttons follow the list.
    super.doEndTag();
    StringBufferTool bufferTool = new StringBufferTool(new StringBuffer());
    bufferTool.appendln(decode(""));
    ResponseUtils.write(pageContext, bufferTool.toString());
    // The buttons are written right after the left cell closes, which places them between the left
    // list and the right list that RightListTag writes next.
    ResponseUtils.write(pageContext, outMiddleHTML());
    return EVAL_PAGE;
  }

  public String outMiddleHTML() throws JspException {
    return listToList.outMiddleHTML();
  }

  // Decodes a string constant obfuscated with a rotating XOR key.
  private static String decode(String str) {
      // Each character is XORed with one of five keys chosen by its index mod 5; for example,
      // index 7 gives 7 % 5 = 2 and key 74.
      char[] chars = str.toCharArray();
      int length = chars.length;
      int index = 0;
      int pending;
      // For a single character the bound check is skipped and that character is processed at once;
      // for longer input, index is checked against length before each character.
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
                      key = 43;
                      break;
                  case 1:
                      key = 103;
                      break;
                  case 2:
                      key = 74;
                      break;
                  case 3:
                      key = 127;
                      break;
                  default:
                      key = 115;
                      break;
              }
              target[pos] = (char) (c ^ key);
              index++;
              // After each character, control returns to the outer loop, which ends once index
              // reaches length.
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
     * Set in doStartTag and used by outMiddleHTML during doEndTag, so both phases must run on the
     * same instance.
     */
    private ListToListTag listToList;
}
