/*
 * Renders one button-style HTML control into the page output when the tag starts. The markup is
 * built in a StringBuffer from fixed pieces plus whichever event handlers, style and disabled
 * state the JSP set through the setters. The tag takes no body: doStartTag returns SKIP_BODY or
 * throws. It also reads the package-wide SkinTag.guard counter and, when that is nonzero, flips
 * the static MessageResources.flag. So this side effect depends on how many ListTag runs came
 * earlier in the same JVM.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

public class ButtonTag extends TagSupport
{
    private String name;
    private String onChange;
    private String onClick;
    private String onBlur;
    private String onFocus;
    private String style;
    /**
     * Starts true; setEnable sets it false only when the value equals one fixed string from
     * decodeString, and null or any other value keeps the button enabled.
     */
    private boolean enabled = true;


    public void setName(String aName)
    {
        name = aName;
    }

    public void setStyle(String aStyle)
    {
        style = aStyle;
    }

    public void setEnable(String aVal)
    {
        if (aVal != null && aVal.equals(decodeString("")))
            enabled = false;
        else
            enabled = true;
    }

    public void setOnChange(String aVal)
    {
        onChange = aVal;
    }

    public void setOnBlur(String aVal)
    {
        onBlur = aVal;
    }

    public void setOnFocus(String aVal)
    {
        onFocus = aVal;
    }

    public void setOnClick(String aVal)
    {
        onClick = aVal;
    }


    public int doStartTag() throws JspException
    {
        // The shared counter is read once before rendering, and the flag flip at the end uses this
        // snapshot rather than a fresh read.
        int guard = SkinTag.guard;

        try {
            // A missing or empty name aborts the tag before anything is written, so no partial
            // button reaches the page.
            if (name == null || name.equals(""))
                throw new JspTagException(decodeString(""));
            pageContext.getRequest();
            JspWriter out = pageContext.getOut();
            String strType = "";
            String strEnd = "";
            String action = "";
            StringBuffer strHtml = new StringBuffer();
            strHtml.append(decodeString("")).append(strType).append(decodeString(""));
            if (action != null && !action.equals("")) {
                strHtml.append(decodeString("")).append(action).append(decodeString(""));
            }
            // Each handler is appended only when set; a null field adds nothing, while an empty
            // string still adds its attribute prefix.
            if (onChange != null)
                strHtml.append(decodeString("")).append(onChange).append("");
            if (onFocus != null)
                strHtml.append(decodeString("")).append(onFocus).append("");
            if (onClick != null)
                strHtml.append(decodeString("")).append(onClick).append("");
            if (onBlur != null)
                strHtml.append(decodeString("")).append(onBlur).append("");
            if (style != null)
                strHtml.append(decodeString("")).append(style).append("");
            if (!enabled) {
                strHtml.append(decodeString(""));
            }
            strHtml.append(decodeString(""));
            strHtml.append(strEnd);
            strHtml.append(decodeString(""));
            out.print(strHtml.toString());
        }
        catch (Exception e) {
            // Any failure, including an IOException from the writer, is rewrapped with only its
            // message, so the original stack trace is not chained.
            throw new JspTagException(e.getMessage());
        }
        // Reached only after successful output; with a nonzero counter, two runs in a row bring
        // the flag back to its starting value.
        if (guard != 0)
            MessageResources.flag = !MessageResources.flag;
        return SKIP_BODY;
    }


    /**
     * Clears the attribute strings for reuse of a pooled instance; enabled is left as the last
     * setEnable call made it.
     */
    public void release()
    {
        name = null;
        onChange = null;
        onClick = null;
        onBlur = null;
        onFocus = null;
        style = null;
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


    /**
     * Returns a fixed value for inputs 0 to 3 and one shared value for every other input;
     * decodeString passes i % 5, so inputs stay within 0 to 4.
     */
    private static int keyAt(int iEnc)
    {
        switch (iEnc) {
            case 0:
                return 65;

            case 1:
                return 91;

            case 2:
                return 25;

            case 3:
                return 116;
        }

        return 46;
    }

}
