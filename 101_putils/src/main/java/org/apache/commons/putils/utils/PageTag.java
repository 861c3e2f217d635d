/*
 * Renders a paging bar for a list: a page-size select, localized labels around it, and an empty
 * pagination div whose attributes carry the paging state. doStartTag merges tag attributes with
 * same-named request parameters, and dealPageTag builds the markup. getMsg looks up label text in
 * a resource bundle for the request's locale. Every attribute-derived value is HTML-escaped before
 * it enters the markup.
 */
package org.apache.commons.putils.utils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.web.servlet.support.RequestContextUtils;

public class PageTag extends BodyTagSupport {
    private static final long serialVersionUID = 1857557868152300485L;

    private String targetType;
    private String numPerPage;
    private String totalCount;
    private String pageNumShown;
    private String currentPage;

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(String numPerPage) {
        this.numPerPage = numPerPage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getPageNumShown() {
        return pageNumShown;
    }

    public void setPageNumShown(String pageNumShown) {
        this.pageNumShown = pageNumShown;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        Enumeration enumeration = request.getParameterNames();

        String name = null;
        String value = null;
        // Locals hold the merged values so request parameters never overwrite the tag's attribute
        // fields. Parameter names other than these five are ignored, and a repeated parameter
        // contributes only its first value.
        String targetType = this.targetType;
        String numPerPage = this.numPerPage;
        String totalCount = this.totalCount;
        String pageNumShown = this.pageNumShown;
        String currentPage = this.currentPage;
        while (enumeration.hasMoreElements()) {
            name = (String) enumeration.nextElement();
            value = request.getParameter(name);
            if (name.equals("targetType")) {
                targetType = value;
            } else if (name.equals("numPerPage")) {
                numPerPage = value;
            } else if (name.equals("totalCount")) {
                totalCount = value;
            } else if (name.equals("pageNumShown")) {
                pageNumShown = value;
            } else if (name.equals("currentPage")) {
                currentPage = value;
            }
        }
        String pageRootDiv = dealPageTag(targetType, numPerPage, totalCount, pageNumShown, currentPage);
        try {
            pageContext.getOut().write(pageRootDiv);
        } catch (IOException ioe) {
            Logger.getLogger(PageTag.class.getName()).log(Level.SEVERE, null, ioe);
            // The IOException is logged and then rethrown wrapped, so a failed write aborts the
            // tag.
            throw new JspException(ioe);
        }
        return super.doStartTag();
    }

    private String dealPageTag(String targetType, String numPerPage, String totalCount, String pageNumShown, String currentPage) {

        StringBuilder str = new StringBuilder();
        str.append("<div class='panelBar'>");
        str.append("<div class='pages'>");
        // getMsg returns null when the bundle or key is missing, and StringBuilder then appends
        // the text null inside the span.
        str.append(new StringBuilder("<span>").append(getMsg(pageContext, "show", null)).append("</span>").toString());
        str.append(new StringBuilder("<select class='combox' name='numPerPage' change='dwzPageBreak' targetType='").append(escapeHtml(targetType)).append("' param='numPerPage'>").toString());
        // Selection compares exact strings, so a numPerPage of 20 marks the second option. A value
        // of 020, any value outside 10/20/50/100, or null selects none, and the browser then shows
        // the first option by default.
        if ("10".equals(numPerPage)) {
            str.append("<option value='10' selected >10</option>");
        } else {
            str.append("<option value='10'>10</option>");
        }
        if ("20".equals(numPerPage)) {
            str.append("<option value='20' selected >20</option>");
        } else {
            str.append("<option value='20'>20</option>");
        }
        if ("50".equals(numPerPage)) {
            str.append("<option value='50' selected >50</option>");
        } else {
            str.append("<option value='50' >50</option>");
        }
        if ("100".equals(numPerPage)) {
            str.append("<option value='100' selected >100</option>");
        } else {
            str.append("<option value='100'>100</option>");
        }
        str.append("</select>");
        // totalCount is escaped before it becomes MessageFormat argument {0}. If the bundle
        // pattern were of {0} and totalCount were 35, the label would read of 35.
        str.append(new StringBuilder("<span>").append(getMsg(pageContext, "of", escapeHtml(totalCount))).append("</span>").toString());
        str.append("</div>");
        // The div has no content; its five attributes carry the merged state, each escaped, so a
        // null among them appears as the attribute value null.
        str.append(new StringBuilder("<div class='pagination' targetType='").append(escapeHtml(targetType)).append("' totalCount='").append(escapeHtml(totalCount)).append("' numPerPage='").append(escapeHtml(numPerPage)).append("' pageNumShown='").append(escapeHtml(pageNumShown)).append("' currentPage='").append(escapeHtml(currentPage)).append("'></div>").toString());
        str.append("</div>");
        return str.toString();
    }

    /** Escapes a value for use inside HTML text or a single-quoted attribute; null stays null. */
    private static String escapeHtml(String value) {
        return value == null ? null : StringEscapeUtils.escapeHtml(value).replace("'", "&#39;");
    }


    /**
     * The bundle base name is the class's package plus .page, here
     * org.apache.commons.putils.utils.page, and the locale is the one Spring resolves for the
     * request.
     */
    private String getMsg(PageContext pageContext, String key, String param) {
        String proName = "page";
        Class<PageTag> clazz = PageTag.class;
        String pack = clazz.getPackage().getName();
        String baseName = new StringBuilder(pack).append(".").append(proName).toString();
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        Locale loc = RequestContextUtils.getLocale(request);
        String msg = getStringForLocale(loc, baseName, key, param);
        return msg;
    }

    /**
     * Returns null instead of throwing when the bundle or key cannot be found, or when
     * ResourceBundle.getBundle rejects a null locale or base name with NullPointerException.
     */
    private String getStringForLocale(Locale locale, String baseName, String key) {
        try {
            ResourceBundle rb = ResourceBundle.getBundle(baseName, locale);
            return (rb != null) ? rb.getString(key) : null;
        } catch (MissingResourceException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    private String getStringForLocale(Locale locale, String baseName, String key, Object... args) {
        // MessageFormat treats single quotes in the bundle text as quoting, so a literal
        // apostrophe there must be written twice. A null argument, as for the show label, is
        // rendered as null only if the pattern references {0}.
        String text = getStringForLocale(locale, baseName, key);
        return (text != null) ? MessageFormat.format(text, args) : null;
    }

}
