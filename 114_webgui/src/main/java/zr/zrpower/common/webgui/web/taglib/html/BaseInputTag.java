/*
 * Holds the attributes that input-style tags share: cols, maxlength, property, rows and value,
 * with size acting as another name for cols. By itself doStartTag only asks for the body to be
 * buffered and doEndTag lets the page go on, so subclasses such as BaseFieldTag produce the
 * output.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public abstract class BaseInputTag extends BaseHandlerTag {
    /**
     * Replaces the resources for every instance, since the field is static; BaseFieldTag reads its
     * own private copy instead.
     */
    public static void setMessages(MessageResources messages) {
        BaseInputTag.messages = messages;
    }

    public static MessageResources getMessages() {
        return messages;
    }

    /**
     * Loaded once when the class is initialized.
     */
    private static MessageResources messages = MessageResources
            .getMessageResources(decodeString(""));

    private String cols = null;
    private String maxlength = null;
    private String property = null;
    private String rows = null;
    private String value = null;

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
        return (EVAL_BODY_BUFFERED);
    }

    public String getCols() {

        return (this.cols);

    }

    public String getMaxlength() {

        return (this.maxlength);

    }

    public String getProperty() {

        return (this.property);

    }

    public String getRows() {

        return (this.rows);

    }

    /**
     * Size has no field of its own: setSize("20") and setCols("20") leave the same state behind.
     */
    public String getSize() {

        return (getCols());

    }

    public String getValue() {

        return (this.value);

    }

    /**
     * Calls super.release first, then clears each attribute this class owns.
     */
    public void release() {

        super.release();
        this.cols = null;

        this.maxlength = null;
        this.property = null;
        this.rows = null;
        this.value = null;

    }

    public void setCols(String cols) {

        this.cols = cols;

    }

    public void setMaxlength(String maxlength) {

        this.maxlength = maxlength;

    }

    public void setProperty(String property) {

        this.property = property;

    }

    public void setRows(String rows) {

        this.rows = rows;

    }

    public void setSize(String size) {

        setCols(size);

    }

    public void setValue(String value) {

        this.value = value;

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
				// Index 4 falls to the default case and gets key 64, after which index 5 starts
				// the cycle again at 26.
				switch (index % 5) {
				case 0:
					key = 26;
					break;
				case 1:
					key = 120;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 92;
					break;
				default:
					key = 64;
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
