/*
 * Writes the opening and closing of the page's root element, optionally adding the current
 * language as an attribute and marking the page for xhtml. The language comes from a Locale kept
 * in the HTTP session. When none is stored, the request's Locale is used and, if the locale flag
 * is set, it is stored in the session for later requests. doStartTag writes the opening markup and
 * lets the body render directly, and doEndTag writes the closing markup.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class HtmlTag extends TagSupport {

    private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));

    /**
     * Unlike getCurrentLocale, returns null when the session holds no Locale and the locale flag
     * is off; with the flag on, it creates the session if needed, then stores and returns the
     * request's Locale.
     */
    protected Locale currentLocale() {

        HttpSession session = pageContext.getSession();

        if ((this.locale) && (session == null)) {

            session = ((HttpServletRequest) pageContext.getRequest()).getSession();

        }

        Locale locale = null;

        String key = decodeString("");

        // The session is dereferenced without a check, so with the flag off the page must already
        // have a session.
        locale = (Locale) session.getAttribute(key);

        if (locale != null) {
            return (locale);
        }
        else if (!this.locale) {

            return (null);
        }
        locale = pageContext.getRequest().getLocale();

        key = decodeString("");

        session.setAttribute(key, locale);

        return (locale);

    }

    public int doEndTag() throws JspException {

        ResponseUtils.write(pageContext, decodeString(""));
        return (EVAL_PAGE);

    }

    public int doStartTag() throws JspException {

        StringBuffer results = new StringBuffer(decodeString(""));

        // getCurrentLocale falls back to the request's Locale, so a language is found even when
        // the session stores none.
        String language = getCurrentLocale().getLanguage();

        boolean hasLanguage = (language != null) && (language.length() > 0);

        if (this.xhtml) {

            // Sets a page-scope attribute before the body runs, so tags inside the body can see
            // that xhtml is on.
            pageContext.setAttribute(decodeString(""), decodeString(""), PageContext.PAGE_SCOPE);

            results.append(decodeString(""));

        }

        // The language attribute is added when either flag is set and the language is non-empty;
        // xhtml adds a second attribute carrying the same language.
        if ((locale) || (this.xhtml)) {

            if (hasLanguage) {

                results.append(decodeString("")).append(language).append("");

            }

            if (this.xhtml) {

                if (hasLanguage) {

                    results.append(decodeString("")).append(language).append("");

                }

            }

        }

        results.append("");

        ResponseUtils.write(pageContext, results.toString());

        // EVAL_BODY_INCLUDE sends the body straight to the output, between the opening markup
        // written here and the closing markup written by doEndTag.
        return (EVAL_BODY_INCLUDE);

    }

    protected Locale getCurrentLocale() {

        HttpSession session = pageContext.getSession();
        if ((locale) && (session == null)) {
            session = ((HttpServletRequest) pageContext.getRequest()).getSession();
        }
        Locale locale = null;
        String key = decodeString("");
        locale = (Locale) session.getAttribute(key);
        if (locale != null) {
            return (locale);
        }
        else {

            locale = pageContext.getRequest().getLocale();

        }
        // Because the Locale is stored only when the flag is set, without the flag the request's
        // Locale is looked up again on each call.
        if (this.locale) {

            key = decodeString("");

            session.setAttribute(key, locale);

        }

        return locale;

    }

    /***************************************************************************
     * 
     * @return Returns the locale.
     */
    public boolean getLocale() {
        return locale;
    }

    /***************************************************************************
     * 
     * @return Returns the xhtml.
     */
    public boolean getXhtml() {
        return xhtml;
    }

    /**
     * Resets both flags to false so that reuse starts from the defaults.
     */
    public void release() {

        super.release();
        this.locale = false;
        this.xhtml = false;

    }

    /***************************************************************************
     * 
     * @param locale The locale to set.
     */
    public void setLocale(boolean locale) {
        this.locale = locale;
    }

    /***************************************************************************
     * 
     * @param xhtml The xhtml to set.
     */
    public void setXhtml(boolean xhtml) {
        this.xhtml = xhtml;
    }

    /**
     * Controls whether a session is created and whether the request's Locale is saved into it.
     */
    private boolean locale = false;

    private boolean xhtml = false;

    /**
     * XORs each character with a five-number cycle indexed by its position modulo 5.
     */
    private static String decodeString(String par) {
        char[] c = par.toCharArray();
        int len = c.length;
        for (int i = 0; i < len; i++) {
            c[i] = ((char) (c[i] ^ (new int[] { 61, 75, 73, 29, 73 }[(i % 5)])));
        }
        return new String(c);
    }
}
