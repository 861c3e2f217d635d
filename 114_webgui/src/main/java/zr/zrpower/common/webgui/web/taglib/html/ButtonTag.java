/*
 * Writes a button tag when the tag ends. Its label is the value attribute, otherwise the body
 * text, otherwise a fixed default. doStartTag clears the stored body text and asks for buffering,
 * doAfterBody keeps the trimmed body, and doEndTag puts together the name, access key, tab index,
 * label, handler text and styles, then writes the result through ResponseUtils.write. The
 * mouse-over, mouse-out and style-class getters are overridden so they add fixed text and a Global
 * setting.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class ButtonTag extends BaseHandlerTag {

    /**
     * Set only by doAfterBody and cleared in doStartTag, because release does not reset it.
     */
    private String bodyText = null;

    private String name;

    private String value = null;

    public int doAfterBody() throws JspException {

        if (bodyContent != null) {
            String text = bodyContent.getString().trim();
            if (text.length() > 0) {
                bodyText = text;
            }
        }

        // SKIP_BODY means the body is evaluated once.
        return (SKIP_BODY);
    }

    public int doEndTag() throws JspException {

        String valueTemp = value;
        // The body text is used only when no value attribute was given.
        if (valueTemp == null) {
            if (bodyText != null) {
                valueTemp = bodyText;
            }
        }

        if (valueTemp != null) {
            // A value that is only blanks, such as "  ", trims to length 0 and is replaced by the
            // default label.
            if (valueTemp.trim().length() < 1) {
                valueTemp = decodeString("");
            }
        } else {
            valueTemp = decodeString("");
        }

        StringBuffer results = new StringBuffer();

        results.append(decodeString(""));

        // The name attribute is written only when set.
        if (name != null) {
            results.append(decodeString(""));
            results.append(this.name);
            results.append("");
        }

        if (getAccesskey() != null) {
            results.append(decodeString(""));
            results.append(getAccesskey());
            results.append("");
        }

        if (getTabindex() != null) {
            results.append(decodeString(""));
            results.append(getTabindex());
            results.append("");
        }

        results.append(decodeString(""));
        results.append(valueTemp);

        results.append("");

        results.append(prepareEventHandlers());
        results.append(prepareStyles());
        results.append(getElementClose());

        ResponseUtils.write(pageContext, results.toString());

        return (EVAL_PAGE);

    }

    public int doStartTag() throws JspException {
        // Needed because a handler that is used again would otherwise carry the previous body
        // text.
        bodyText = null;
        return (EVAL_BODY_BUFFERED);

    }

    public String getName() {

        return (this.name);

    }

    public String getValue() {

        return (this.value);

    }

    public void release() {

        super.release();
        value = null;
        name = null;

    }

    public void setName(String name) {

        this.name = name;

    }

    public void setValue(String value) {

        this.value = value;

    }

    /**
     * Always starts with a fixed prefix and a Global setting; a user handler, if set, is added
     * after them.
     */
    public String getOnmouseover() {
        if (onmouseover != null)
            return new StringBuffer(decodeString("")).append(Global.getString(decodeString(""))).append(decodeString("")).append(onmouseover).toString();
        else return new StringBuffer(decodeString("")).append(Global.getString(decodeString(""))).append(decodeString("")).toString();
    }

    public String getOnmouseout() {
        if (onmouseout != null)
            return new StringBuffer(decodeString("")).append(Global.getString(decodeString(""))).append(decodeString("")).append(onmouseout).toString();
        else return new StringBuffer(decodeString("")).append(Global.getString(decodeString(""))).append(decodeString("")).toString();
    }

    /**
     * Falls back to a fixed class when no styleClass was given.
     */
    public String getStyleClass() {
        if (styleClass != null)
            return styleClass;
        else return decodeString("");
    }

	// Reverses the XOR encoding of a string constant using a five-key cycle.
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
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
			int position = index;
			while (true) {
				char ch = target[position];
				int key;
				// Same five-step cycle as the other tags, with its own keys: index 6 gives 6 % 5 =
				// 1 and key 83.
				switch (index % 5) {
				case 0:
					key = 66;
					break;

				case 1:
					key = 83;
					break;

				case 2:
					key = 67;
					break;

				case 3:
					key = 37;
					break;

				default:
					key = 115;
					break;
				}
				target[position] = (char) (ch ^ key);
				index++;
				if (length != 0) {
					pending = 1;
					break;
				}
				target = chars;
				position = length;
			}
		}
	}
}
