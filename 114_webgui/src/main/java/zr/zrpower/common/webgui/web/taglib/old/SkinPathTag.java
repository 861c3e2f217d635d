/*
 * Prints the skin path that SkinUtils works out for the current HTTP request, with no body
 * processing. If anything fails, including the cast to HttpServletRequest or the lookup itself, a
 * fixed message is printed instead of the path and the exception is dropped.
 */
package zr.zrpower.common.webgui.web.taglib.old;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.skin.SkinUtils;

public class SkinPathTag extends TagSupport
{
    /**
     * Returns SKIP_BODY on both the success and the failure path, so a lookup failure never aborts
     * the page.
     */
    public int doStartTag() throws JspException
    {
        try {
            HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
            String path = SkinUtils.getSkinPath(request);
            JspWriter out = pageContext.getOut();
            out.print(path);

        }
        catch (Exception e) {
            String msg = decodeString("");
            JspWriter out = pageContext.getOut();
            try {
                out.print(msg);
            }
            catch (IOException ex) {
            }
        }
        return SKIP_BODY;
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
                return 31;

            case 1:
                return 21;

            case 2:
                return 85;

            case 3:
                return 39;
        }

        return 86;
    }
}
