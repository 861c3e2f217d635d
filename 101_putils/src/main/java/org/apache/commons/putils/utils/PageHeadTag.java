/*
 * Writes four hidden form inputs carrying paging and sort state (pageNum, numPerPage, orderField,
 * orderValue) when the tag starts. doStartTag takes each value from the tag attribute unless the
 * current request has a parameter of the same name. dealPageHeadTag then escapes the values and
 * builds the markup, which is written to the page output before the body is evaluated.
 */
package org.apache.commons.putils.utils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class PageHeadTag extends BodyTagSupport {
    private static final long serialVersionUID = 8408659596628879784L;
    private String pageNum;
    private String numPerPage;
    private String orderField;
    private String orderValue;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(String numPerPage) {
        this.numPerPage = numPerPage;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    @Override
    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        Enumeration enumeration = request.getParameterNames();

        String name = null;
        String value = null;
        // Overrides go into locals so request parameters never change the instance's attribute
        // fields, and a reused tag instance keeps its configured values.
        String pageNum = this.pageNum;
        String numPerPage = this.numPerPage;
        String orderField = this.orderField;
        String orderValue = this.orderValue;
        // Each name appears once in the enumeration, so parameter order does not matter; names
        // other than these four are ignored.
        while (enumeration.hasMoreElements()) {
            name = (String) enumeration.nextElement();
            // For a parameter sent several times, getParameter gives only the first value.
            value = request.getParameter(name);
            if (name.equals("pageNum")) {
                pageNum = value;
            } else if (name.equals("numPerPage")) {
                numPerPage = value;
            } else if (name.equals("orderField")) {
                orderField = value;
            } else if (name.equals("orderValue")) {
                orderValue = value;
            }
        }
        String pageHeadTag = dealPageHeadTag(pageNum, numPerPage, orderField, orderValue);
        try {
            pageContext.getOut().write(pageHeadTag);
        } catch (IOException ioe) {
            Logger.getLogger(PageHeadTag.class.getName()).log(Level.SEVERE, null, ioe);
            // Wrapping the IOException in JspException makes a failed write end the tag's
            // processing rather than only being logged.
            throw new JspException(ioe);
        }
        // BodyTagSupport returns EVAL_BODY_BUFFERED here, so the tag body is still evaluated after
        // the inputs.
        return super.doStartTag();
    }

    private String dealPageHeadTag(String pageNum, String numPerPage, String orderField, String orderValue) {
        StringBuilder str = new StringBuilder();
        // A request with pageNum=3 yields <input type='hidden' name='pageNum' value='3'/>. A null
        // value is returned unchanged by escapeHtml and appended by StringBuilder as the text
        // null.
        str.append(new StringBuilder("<input type='hidden' name='pageNum' value='").append(escapeHtml(pageNum)).append("'/>").toString());
        str.append(new StringBuilder("<input type='hidden' name='numPerPage' value='").append(escapeHtml(numPerPage)).append("'/>").toString());
        str.append(new StringBuilder("<input type='hidden' name='orderField' value='").append(escapeHtml(orderField)).append("'/>").toString());
        str.append(new StringBuilder("<input type='hidden' name='orderValue' value='").append(escapeHtml(orderValue)).append("'/>").toString());
        return str.toString();
    }

    /** Escapes a value for use inside a single-quoted HTML attribute; null stays null. */
    private static String escapeHtml(String value) {
        // The apostrophe is replaced separately because StringEscapeUtils.escapeHtml leaves it as
        // is, and it would end the single-quoted attribute. For example, a'b becomes a&#39;b.
        return value == null ? null : StringEscapeUtils.escapeHtml(value).replace("'", "&#39;");
    }

}
