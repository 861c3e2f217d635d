/*
 * Defines a JSP tag that writes five hidden input fields carrying paging and sorting state: page
 * number, page size, order field, order value and direction. Tag attributes give default values,
 * and request parameters with the same names override them when the tag starts. Each value is
 * HTML-escaped before it is placed inside a single-quoted value attribute. The markup is written
 * directly to the page output, and body evaluation is then left to BodyTagSupport.
 */
package org.apache.commons.putils.utils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * 分页隐藏域标签，主要用来支持外部隐藏域的分页标签
 *
 */
public class PageHeadTag extends BodyTagSupport {
	
	private static final long serialVersionUID = 8408659596628879784L;
	/**
	 * These five fields hold the tag-attribute values, and doStartTag uses them only as defaults.
	 */
	private String pageNum; 				//当前页
	private String numPerPage; 			//每页显示条数
	private String orderField; 			//排序字段
	private String orderValue; 			//排序方式
	private String orderDirection; 			//升序降序
	
	public String getOrderDirection() {
		return orderDirection;
	}
	public void setOrderDirection(String orderDirection) {
		this.orderDirection = orderDirection;
	}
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
		// Copying into locals keeps request values out of the fields, so if the container reuses
		// this tag instance it still starts from its attribute values.
		String pageNum = this.pageNum;
		String numPerPage = this.numPerPage;
		String orderField = this.orderField;
		String orderValue = this.orderValue;
		String orderDirection = this.orderDirection;
		while (enumeration.hasMoreElements()) {
			name = (String) enumeration.nextElement();
			// When a parameter appears several times, getParameter yields only its first value.
			value = request.getParameter(name);
			// Names are compared exactly, with case; parameters other than these five are ignored.
			if (name.equals("pageNum")) {
				pageNum = value;
			} else if (name.equals("numPerPage")) {
				numPerPage = value;
			} else if (name.equals("orderField")) {
				orderField = value;
			} else if (name.equals("orderValue")) {
				orderValue = value;
			} else if (name.equals("orderDirection")) {
				orderDirection = value;
			}
		}
		
    	// Values still null here come out as the literal text "null" in the value attribute,
    	// through string concatenation.
    	String pageHeadTag = dealPageHeadTag(pageNum,numPerPage,orderField,orderValue,orderDirection);
    	
    	try {
    		// A write failure is logged and then rethrown as JspException, so the page stops
    		// rendering.
    		pageContext.getOut().write(pageHeadTag);
		} catch (IOException ioe) {
			Logger.getLogger(PageHeadTag.class.getName()).log(Level.SEVERE, null, ioe);
			throw new JspException(ioe);
		}

    	// BodyTagSupport returns EVAL_BODY_BUFFERED here, so the tag body is evaluated after the
    	// fields are written.
    	return super.doStartTag();

	}
	
    /**
     * 根据当前分页参数拼装隐藏域
     * @param pageNum
     * @param numPerPage
     * @param orderField
     * @param orderValue
     * @param orderDirection
     * @return
     */
    private String dealPageHeadTag(String pageNum,String numPerPage,String orderField,String orderValue,String orderDirection){
		StringBuilder str = new StringBuilder();
		// Escaping keeps input inside the single-quoted attribute: a'b is written as a&#39;b and
		// cannot close value='...'.
		str.append("<input type='hidden' name='pageNum' value='"+escapeHtml(pageNum)+"'/>");
		str.append("<input type='hidden' name='numPerPage' value='"+escapeHtml(numPerPage)+"'/>");
		str.append("<input type='hidden' name='orderField' value='"+escapeHtml(orderField)+"'/>");
		str.append("<input type='hidden' name='orderValue' value='"+escapeHtml(orderValue)+"'/>");
		str.append("<input type='hidden' name='orderDirection' value='"+escapeHtml(orderDirection)+"'/>");
		return str.toString();
    }

    /** 转义HTML特殊字符，null原样返回 */
    private static String escapeHtml(String s) {
    	// Returning early avoids calling replace on null.
    	if (s == null) {
    		return null;
    	}
    	// The ampersand must be replaced first. Otherwise the entities added by the later
    	// replacements would be escaped a second time, so "<" would end as "&amp;lt;".
    	return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    			.replace("\"", "&quot;").replace("'", "&#39;");
    }
}
