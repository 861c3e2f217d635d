package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class HiddenTag extends BaseFieldTag {

    private boolean write = false;
    
    /**
     * Construct a new instance of this tag.
     */
    public HiddenTag() {

        super();
        setType(decodeString6(""));

    }
    
    /**
     * @return Returns the write.
     */
    public boolean getWrite() {
        return write;
    }

    /**
     * @param write The write to set.
     */
    public void setWrite(boolean write) {
        this.write = write;
    }
    /**
     * Render the beginning of this input element.
     *
     * @exception JspException if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {

        setType(decodeString6(""));
        super.doStartTag();
        if (this.write) {

            String value = null;
            if (this.getValue() != null) {
                value = ResponseUtils.filter(this.getValue());
                ResponseUtils.write(pageContext, value);
                return EVAL_BODY_BUFFERED;
            }
            Object propertyValue = this.getValueByProperty();
            if (propertyValue == null){

                value = "";

            }else{

                value = ResponseUtils.filter(propertyValue.toString());
            }

            ResponseUtils.write(pageContext, value);

            return EVAL_BODY_BUFFERED;

        }
        return EVAL_BODY_BUFFERED;

    }

    /**
     * Release all allocated resources for this tag.
     */
    public void release() {

        super.release();
        this.write = false;

    }

    private static String decodeString6(String par) {
        char[] c = par.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            c[i] = ((char) (c[i] ^ (new int[] { 0x34, 0x56, 0x26, 0x04, 0x64 }[(i % 5)])));
        }
        return new String(c);
    }
}
