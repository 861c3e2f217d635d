/*
 * Writes a cancel button tag when the tag ends, using the same body capture as ButtonTag.
 * doStartTag clears the stored body, doAfterBody keeps its trimmed text, and doEndTag writes the
 * name, optional access key and tab index, a fixed label, the handler and style text, and a
 * closing. The overridden mouse and style-class getters add fixed text and a Global setting, like
 * ButtonTag's.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class CancelTag extends BaseHandlerTag {
	/**
	 * Set once by the static block below when the class loads.
	 */
	private static MessageResources messages;
	static {
		messages = MessageResources.getMessageResources(decodeString(""));
	}

    private String bodyText = null;

    private String name;

    private String value = null;

    /**
     * Keeps the body only when it holds something besides whitespace; SKIP_BODY stops any further
     * evaluation.
     */
    public int doAfterBody() throws JspException {

        if (bodyContent != null) {
            String text = bodyContent.getString().trim();
            if (text.length() > 0) {
                bodyText = text;
            }
        }

        return (SKIP_BODY);
    }

    public int doEndTag() throws JspException {
        String valueTemp = value;
        // Same order as ButtonTag: the value attribute first, then the body text.
        valueTemp = (valueTemp == null) ? (bodyText == null ? null : bodyText) : valueTemp;

        // Both a null and an all-blank result fall back to the same fixed default.
        valueTemp = (valueTemp == null) ? decodeString("") : ((valueTemp.trim().length() < 1) ? decodeString("") : valueTemp);

        // The button always shows this fixed label; the value worked out above is not written.
        String label = decodeString("");

        StringBuffer results = new StringBuffer();

        results.append(decodeString(""));
        results.append(decodeString(""));
        // The name is appended even when unset, and StringBuffer.append writes the text "null" for
        // a null String.
        results.append(name);
        results.append("");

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
        results.append(label);
        results.append("");

        results.append(prepareEventHandlers());
        results.append(prepareStyles());

        // The indexOf search covers everything built so far, including the handler and style text,
        // so the fixed fragment is appended only when that search string does not yet appear.
        if (results.indexOf(decodeString("")) == -1) {
            results.append(decodeString(""));
        }

        results.append(getElementClose());

        ResponseUtils.write(pageContext, results.toString());

        return (EVAL_PAGE);

    }

    public int doStartTag() throws JspException {
        // Reset here, because release clears only name and value.
        bodyText = null;
        return (EVAL_BODY_BUFFERED);

    }

    public String getName() {
        return (this.name);
    }

    public String getValue() {
        return (this.value);
    }

    /**
     * Calls super.release first, then clears the two attributes this class owns.
     */
    public void release() {
        super.release();
        name = null;
        value = null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * With no user handler, only the fixed prefix and the Global setting are returned.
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
				// Index 0 and every fifth index after it get key 19.
				switch (index % 5) {
				case 0:
					key = 19;
					break;

				case 1:
					key = 6;
					break;

				case 2:
					key = 83;
					break;

				case 3:
					key = 42;
					break;

				default:
					key = 28;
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
