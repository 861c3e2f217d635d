/*
 * Writes one skin-dependent URL into the page. The first set attribute among image, script and
 * stylesheet file is resolved through SkinUtils against the current request, and if none is set
 * the root URL is printed. Errors print a fixed message with the image, script and default value
 * plus the exception message instead of failing the page. The public static guard counter is read
 * by ButtonTag and raised by ListTag, linking state across the package.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class SkinTag extends TagSupport
{
    private String imgFile;
    private String jsFile;
    private String cssFile;
    private String defValue;

    /** Counter shared by the tags of this package. */
    public static int guard;


    public void setDefValue(String aVal)
    {
        defValue = aVal;
    }

    public void setImg(String aVal)
    {
        imgFile = aVal;
    }

    public void setJs(String aVal)
    {
        jsFile = aVal;
    }


    public int doStartTag() throws JspException
    {
        try {
            // Checked in a fixed order: image before script before stylesheet, e.g. with both img
            // and css set only the image URL is written.
            if (imgFile != null) {
                pageContext.getOut().print(SkinUtils.getImage((HttpServletRequest)pageContext.getRequest(), imgFile));
                return SKIP_BODY;
            }
            if (jsFile != null) {
                pageContext.getOut().print(SkinUtils.getJS((HttpServletRequest)pageContext.getRequest(), jsFile));
                return SKIP_BODY;
            }
            if (cssFile != null) {
                pageContext.getOut().print(SkinUtils.getCSS((HttpServletRequest)pageContext.getRequest(), cssFile));
                return SKIP_BODY;
            }
            pageContext.getOut().print(SkinUtils.getRootUrl((HttpServletRequest)pageContext.getRequest()));
        }
        catch (Exception e) {
            // cssFile does not appear in this message, and any null attribute shows as the text
            // null through string concatenation.
            String msg = decodeString("") + imgFile + decodeString("") + jsFile + "" + decodeString("") + defValue + "";
            JspWriter out = pageContext.getOut();
            try {
                out.print(msg + e.getMessage());
            }
            catch (IOException ex) {
            }
        }
        return SKIP_BODY;
    }


    /**
     * Clears the four file and default attributes so a reused instance falls back to the root URL
     * unless new ones are set.
     */
    public void release()
    {
        imgFile = null;
        cssFile = null;
        jsFile = null;
        defValue = null;
    }


    public void setCss(String aVal)
    {
        cssFile = aVal;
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
                return 105;

            case 1:
                return 6;

            case 2:
                return 99;

            case 3:
                return 30;
        }

        return 54;
    }
}
