/*
 * Writes a message box into the page when the tag starts. Fixed markup is assembled in a
 * StringBuffer around the message text and the class wrapper from getClassName. Color, size, bold
 * and italic are stored by their setters, and getSize and getColor turn the first two into
 * attribute fragments, but doStartTag draws only on the class name. The box is written only when
 * the message text is non-empty; otherwise the tag prints nothing.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class MessageTag extends TagSupport
{
    private String color = null;
    private String size = null;
    private String bold = null;
    private String italic = null;
    private String className = null;


    public void setClass(String aClass)
    {
        className = aClass;
    }

    /**
     * When no class was set, a default name is stored into className itself, so later calls reuse
     * it; the result wraps the name in a fixed prefix and suffix.
     */
    public String getClassName()
    {
        if (className == null)
            className = decodeString("");
        return decodeString("") + className + decodeString("");
    }


    public void setColor(String aColor)
    {
        color = aColor;
    }

    public void setSize(String aSize)
    {
        size = aSize;
    }

    public void setBold(String aVal)
    {
        bold = aVal;
    }

    public void setItalic(String aVal)
    {
        italic = aVal;
    }

    /**
     * Empty string when no size is set; otherwise a fixed prefix followed by the size, e.g. size 3
     * gives the prefix then 3.
     */
    public String getSize()
    {
        String rtn = "";

        if (size != null)
            rtn = decodeString("") + size + "";
        return rtn;
    }


    /**
     * Follows the same rule as getSize: empty without a color, otherwise a prefix and the color
     * value.
     */
    public String getColor()
    {
        String rtn = "";
        if (color != null)
            rtn = decodeString("") + color + "";
        return rtn;
    }


    public int doStartTag() throws JspException
    {
        try {
            pageContext.getRequest();
            // Only IOException is caught, so a null session from getSession or a non-String
            // attribute escapes as a runtime exception.
            String sessionMessage = (String)pageContext.getSession().getAttribute(decodeString(""));
            String msg = "";
            if (msg == null)
                return SKIP_BODY;
            // An empty message skips all output but still returns SKIP_BODY.
            if (!msg.equals("")) {
                StringBuffer htmlOut = new StringBuffer();
                htmlOut.append(decodeString("")).append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append(getClassName()).append("").append(msg)
                            .append(decodeString("")).append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append("\n").append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append(decodeString(""));
                htmlOut.append(decodeString("")).append(decodeString("")).append(decodeString(""));
                htmlOut.append(decodeString(""));
                JspWriter out = pageContext.getOut();
                out.print(htmlOut.toString());
            }
        }
        catch (IOException e) {}
        return SKIP_BODY;
    }


    /**
     * Resets every formatting field so a pooled instance starts without old values.
     */
    public void release()
    {
        color = null;
        size = null;
        bold = null;
        italic = null;
        className = null;
    }


    /** Decodes an obfuscated string by XOR with a repeating five-value key. */
    private static String decodeString(String encoded)
    {
        char[] cDS = encoded.toCharArray();
        int k = cDS.length;
        int i = 0;
        do {
            cDS[i] = (char)(cDS[i] ^ keyAt(i % 5));
            i++;
        } while (i < k);

        return new String(cDS);
    }


    private static int keyAt(int iEnc)
    {
        switch (iEnc) {
            case 0:
                return 76;

            case 1:
                return 102;

            case 2:
                return 4;

            case 3:
                return 113;
        }

        return 72;
    }

}
