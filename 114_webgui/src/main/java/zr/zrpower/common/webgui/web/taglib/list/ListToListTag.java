/*
 * Renders the container of a list-to-list control: an opening block with background, style, class
 * and name or id attributes, the buffered body with the two list tags, closing markup, and a
 * script naming the control. doStartTag stores this tag in page scope so that LeftListTag and
 * RightListTag can reach it. LeftListTag calls outMiddleHTML, which uses factoryMiddle to choose
 * OneImage or MultipleImage by the type attribute. outScript reads the static Middle.toggled and
 * MessageResources.switched flags and may invert the first.
 */
package zr.zrpower.common.webgui.web.taglib.list;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class ListToListTag extends BodyTagSupport {

  public ListToListTag() {
    // Cleared so that doEndTag writes no body when doAfterBody never stored one.
    bodyText = null;
  }

  public String getStyleClass() {
    return styleClass;
  }

  public String getBkImg() {
    // Lazily loads a default from Global when none was set, then resolves it against the request's
    // skin through SkinUtils.
    if (bkImg == null) {
        bkImg = Global.getString(decode(""));
    }
    return SkinUtils.getImage(pageContext.getRequest(), bkImg);
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getImgCatalog() {
    // With no explicit catalog, falls back to the skin's image path for the current request.
    if (imgCatalog == null)
      return SkinUtils.getImagePath(pageContext.getRequest());
    else
      return imgCatalog;
  }

  public String getStyle() {
    return style;
  }

  public void setStyleClass(String sStyleClass) {
    styleClass = sStyleClass;
  }

  public void setBkImg(String sImg) {
    bkImg = sImg;
  }

  public void setName(String sName) {
    name = sName;
  }

  public void setType(String sType) {
    type = sType;
  }

  public void setImgCatalog(String sImgCatalog) {
    imgCatalog = sImgCatalog;
  }

  public void setStyle(String sStyle) {
    style = sStyle;
  }

  public int doStartTag() throws JspException {
    boolean toggled = Middle.toggled;
    StringBufferTool bufferTool = new StringBufferTool(new StringBuffer());
    bufferTool.appendln(decode(""));
    bufferTool.append(decode(""));
    // When the toggle is off, imgPath carries the next value to test: background, then style, then
    // class, then id. Each attribute is written only when its value is non-null.
    String imgPath = getBkImg();
    if (!toggled) {
        if (imgPath != null) {
            bufferTool.append(decode(""));
            bufferTool.append(getBkImg());
            bufferTool.append("");
        }
        imgPath = style;
    }
    if (!toggled) {
        if (imgPath != null) {
            bufferTool.append(decode(""));
            bufferTool.append(getStyle());
            bufferTool.append("");
        }
        imgPath = styleClass;
    }
    if (!toggled) {
        if (imgPath != null) {
            bufferTool.append(decode(""));
            bufferTool.append(getStyleClass());
            bufferTool.append("");
        }
        imgPath = getId();
    }
    if (!toggled) {
        // Without an id, the name is required: a null or empty name throws a JspException with the
        // name in the message.
        if (imgPath == null) {
            if (name == null || name.equals(""))
                throw new JspException(messages.getMessage(decode(""), name));
            bufferTool.append(decode(""));
            bufferTool.append(getName());
            bufferTool.append("");
        }
        imgPath = getId();
    }
    if (imgPath != null) {
        bufferTool.append(decode(""));
        bufferTool.append(getId());
        bufferTool.append("");
    }
    bufferTool.append(decode(""));
    ResponseUtils.write(pageContext, bufferTool.toString());
    // Registers this tag in page scope; the nested list tags look it up there, so this must happen
    // before the body is evaluated.
    pageContext.setAttribute(decode(""), this);
    return EVAL_BODY_BUFFERED;
  }

  public int doAfterBody() throws JspException {
    if (bodyContent != null) {
      String s = bodyContent.getString();
      // A null body string is treated as empty so trim() cannot fail. SKIP_BODY evaluates the body
      // only once.
      if (s == null) {
          s = "";
      }
      bodyText = s.trim();
    }
    return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
    StringBufferTool bufferTool = new StringBufferTool(new StringBuffer());
    // Outputs the body saved by doAfterBody, i.e. the list tags' output, before the closing markup
    // and the script.
    if (bodyText != null) {
      bufferTool.append(bodyText);
    }
    bufferTool.appendln(decode(""));
    bufferTool.appendln(decode(""));
    bufferTool.appendln(decode(""));
    ResponseUtils.write(pageContext, bufferTool.toString());
    ResponseUtils.write(pageContext, outScript());
    return EVAL_PAGE;
  }

  /**
   * Resets attribute fields so that values from an earlier use of this handler do not carry over;
   * bodyText is not cleared here.
   */
  public void release() {
    name = null;
    bkImg = null;
    imgCatalog = null;
    style = null;
    styleClass = null;
    id = null;
    type = null;
  }

  protected String outScript() throws JspException {
    boolean toggled = Middle.toggled;
    StringBufferTool bufferTool = new StringBufferTool(new StringBuffer());
    bufferTool.appendln(decode(""));
    bufferTool.appendln(decode(""));
    bufferTool.appendln("");
    bufferTool.appendln(decode(""));
    bufferTool.appendln(decode(""));
    bufferTool.appendln("");
    bufferTool.appendln(decode(""));
    bufferTool.appendln(decode(""));
    String text;
    // The script names the control by id when one is set, otherwise by name. For example, id "lst"
    // puts "lst" into both generated lines, together with the type.
    if (!toggled && (getId() == null || getId().equals(""))) {
        text = new StringBuffer().append(decode(""))
                .append(getName()).append(decode(""))
                .append(getName()).append(decode("")).toString();
        bufferTool.appendln(text);
        text = new StringBuffer().append(getName())
                .append(decode(""))
                .append(getType()).append(decode(""))
                .toString();
        bufferTool.appendln(text);
    } else {
        text = new StringBuffer().append(decode(""))
                .append(getId()).append(decode(""))
                .append(getId()).append(decode("")).toString();
        bufferTool.appendln(text);
        text = new StringBuffer().append(getId()).append(decode(""))
                .append(getType()).append(decode(""))
                .toString();
        bufferTool.appendln(text);
    }
    bufferTool.appendln(decode(""));
    text = bufferTool.toString();
    // When MessageResources.switched is set, each call inverts the shared Middle.toggled, which
    // the list tags and the image renderers read.
    if (MessageResources.switched) {
        Middle.toggled = !toggled;
    }
    return text;
  }

  protected String outMiddleHTML() throws JspException {
    return factoryMiddle().outMiddleHTML();
  }

  /**
   * The type is compared case-insensitively against four constants. The first yields a two-button
   * OneImage and the other three a four-button MultipleImage; any other value throws a
   * JspException naming the type.
   */
  protected OutMiddle factoryMiddle() throws JspException {
    Image image = null;
      if (type.equalsIgnoreCase(decode(""))) {
        image = new OneImage(getImgCatalog(), name);
    } else if (type.equalsIgnoreCase(decode(""))) {
        image = new MultipleImage(getImgCatalog(), name);
    } else if (type.equalsIgnoreCase(decode(""))) {
        image = new MultipleImage(getImgCatalog(), name);
    } else if (type.equalsIgnoreCase(decode(""))) {
        image = new MultipleImage(getImgCatalog(), name);
    } else
      throw new JspException(messages.getMessage(decode(""), type));
    return image;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  private String bodyText;
    private String name;
    private String id;
    private String bkImg;
    private String imgCatalog;
    private String type;
    private String style;
    private String styleClass;
    /**
     * Static, so it is loaded once for the class and used for the error messages in doStartTag and
     * factoryMiddle.
     */
    private static MessageResources messages = MessageResources.getMessageResources(decode(""));

    // Decodes a string constant obfuscated with a rotating XOR key.
    private static String decode(String str) {
        // Each character is XORed with a key chosen by index mod 5; index 4 falls to the default
        // case, key 28.
        char[] chars = str.toCharArray();
        int length = chars.length;
        int index = 0;
        int pending;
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
                        key = 39;
                        break;
                    case 1:
                        key = 96;
                        break;
                    case 2:
                        key = 21;
                        break;
                    case 3:
                        key = 22;
                        break;
                    default:
                        key = 28;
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
}
