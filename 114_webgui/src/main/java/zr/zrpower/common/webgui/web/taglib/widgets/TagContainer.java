/*
 * A JSP body tag that buffers its body content and, at the end tag, writes one block of markup to
 * the response. The markup is built from fixed decoded fragments, with the height, image path,
 * title, button string and trimmed body text inserted between them. The container calls
 * doStartTag, then doAfterBody, then doEndTag. doStartTag stores this instance as a page attribute
 * and doEndTag removes it, so the page context holds the instance only while its body is
 * processed. The static mode flag, shared by every instance, picks between null-checking and
 * non-checking branches.
 */
package zr.zrpower.common.webgui.web.taglib.widgets;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class TagContainer extends BodyTagSupport {

    /**
     * doStartTag resets this to empty, so only values set after the tag starts, for example while
     * its body runs, appear in doEndTag's output.
     */
    private String buttionStr = "";
    private String formName = decodeString("");
    private String imgPath;
    /**
     * Holds the trimmed body captured in doAfterBody, or null if no body was read.
     */
    private String bodyText = null;
    private String title;
    private String height = "";

    static Class loadedClass;
    /**
     * Static, so one value governs all instances. Zero enables the null handling in doAfterBody
     * and the skin default in getImgPath. Any other value makes doEndTag toggle
     * MessageResources.stateFlag.
     */
    public static int mode;

    /**
     * Reads the buffered body once and returns SKIP_BODY, so the body is never evaluated again.
     * For example, "  text \n" is stored as "text".
     */
    public int doAfterBody() throws JspException {
        int flag = mode;
        String s;
        if(flag == 0) {
            // With mode zero, a tag with no buffered body returns here and leaves bodyText
            // unchanged.
            if(bodyContent == null) {
                return SKIP_BODY;
            }
            s = bodyContent.getString();
            if(s == null) {
                s = "";
            }
        } else {
            s = bodyContent.getString();
        }
        bodyText = s.trim();
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        int flag = mode;
        // Removes the page attribute that doStartTag set before any output is produced.
        pageContext.removeAttribute(decodeString(""));
        StringBufferTool container = new StringBufferTool(new StringBuffer());
        // The image path is resolved once and reused for every fragment that needs it.
        String imgPath = getImgPath();
        container.appendln(decodeString("") + getHeight() + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(getTitle());
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(getButtionStr());
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.append(bodyText);
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString("") + imgPath + decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        container.appendln(decodeString(""));
        // The finished markup goes to the response in a single write, so nothing is emitted until
        // the whole block is built.
        ResponseUtils.write(pageContext, container.toString());
        if(flag != 0)
            MessageResources.stateFlag = !MessageResources.stateFlag;
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
        setButtionStr("");
        pageContext.setAttribute(decodeString(""), this);
        // Asks the container to buffer the body into bodyContent, where doAfterBody reads it,
        // rather than writing it straight out.
        return EVAL_BODY_BUFFERED;
    }

    public String getButtionStr() {
        return buttionStr;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * With mode zero and no imgPath set, this falls back to the skin image path for the current
     * request. That value is recomputed on each call and never stored. In every other case it
     * returns the field as set.
     */
    public String getImgPath() {
        int flag = mode;
        String s = imgPath;
        if(flag == 0) {
            if(s == null)
                return SkinUtils.getImagePath(pageContext.getRequest()) + "";
            s = imgPath;
        }
        return s;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Clears state so a reused instance starts fresh. height is not reset here and keeps its last
     * value.
     */
    public void release() {
        super.release();
        buttionStr = "";
        formName = decodeString("");
        imgPath = null;
        title = null;
        bodyText = null;
    }

    public void setButtionStr(String buttionStr) {
        this.buttionStr = buttionStr;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    // Decodes an obfuscated string literal with a repeating five-value XOR key.
    private static String decodeString(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        int i1 = 0;
        do {
            // The key index repeats every five characters, so position 7 uses the same key value
            // as position 2.
            int j1 = i1 % 5;
            ac[i1] = (char)(ac[i1] ^ (j1 != 3 ? j1 != 2 ? j1 != 1 ? j1 != 0 ? 14 : 91 : 13 : 64 : 108));
            i1++;
        } while(i1 < i);
        return new String(ac);
    }

}
