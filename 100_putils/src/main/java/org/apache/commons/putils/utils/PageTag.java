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

import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * Renders a page-size selector and a pagination div. Request parameters with matching names
 * override the tag attributes.
 */
public class PageTag extends BodyTagSupport {
	
	private static final long serialVersionUID = 1857557868152300485L;
	private String targetType; 			//目标类型
	private String numPerPage; 			//每页显示条数
	private String totalCount; 			//总记录数
	private String pageNumShown; 		//显示页码数
	private String currentPage; 		//当前页数
	private String rel;					//刷新目标rel
	
	
	public String getRel() {
		return rel;
	}
	public void setRel(String rel) {
		this.rel = rel;
	}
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
		// Getter and setter both pass through checkCount, so they only return or store "1" to
		// "10".
		return this.checkCount(pageNumShown);
	}
	public void setPageNumShown(String pageNumShown) {
		this.pageNumShown = this.checkCount(pageNumShown);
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
		String targetType = this.targetType;
		String numPerPage = this.numPerPage;
		String totalCount = this.totalCount;
		String pageNumShown = this.pageNumShown;
		String currentPage = this.currentPage;
		String rel = this.rel;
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
				// Only pageNumShown is range-checked when taken from the request; the other values
				// are copied as given.
				pageNumShown = this.checkCount(value);
			} else if (name.equals("currentPage")) {
				currentPage = value;
			} else if (name.equals("rel")) {
				rel = value;
			}
		}
		
    	// pageNumShown is read from the local copy of the field here, so it stays null when neither the attribute
    	// nor the request supplied it.
    	String pageRootDiv = dealPageTag(targetType,numPerPage,totalCount,pageNumShown,currentPage,rel);
    	
    	try {
    		pageContext.getOut().write(pageRootDiv);
		} catch (IOException ioe) {
			Logger.getLogger(PageTag.class.getName()).log(Level.SEVERE, null, ioe);
			throw new JspException(ioe);
		}

    	return super.doStartTag();

	}
	
	/**
	 * Null, non-numeric and out-of-range input all become 10. "5" stays "5", while "0" and "25"
	 * give "10", and "abc" gives "10" after printing the stack trace.
	 */
	private String checkCount(String v){
		int count = 10;
		try{
			count = Integer.parseInt(v);
		}catch (NumberFormatException e) {
			count = 10;
			e.printStackTrace();
		}
		
		if (count > 10 || count <= 0){
			count = 10;
		}
		return new StringBuilder(String.valueOf(count)).toString();
	}
	
	/**
	 * 相关页签刷新标签拼装工具,使用配置文件信息支持多国语言
	 * @param targetType
	 * @param numPerPage
	 * @param totalCount
	 * @param pageNumShown
	 * @param currentPage
	 * @param rel
	 * @return
	 */
	private String dealPageTag(String targetType,String numPerPage,String totalCount,String pageNumShown,String currentPage,String rel){
		StringBuilder str = new StringBuilder();
		str.append("<div class='panelBar'>");
		str.append("<div class='pages'>");
		str.append("<span>"+getMsg( pageContext,"show",null)+"</span>");
		// A non-blank rel makes the selector call navTabPageBreak; otherwise dwzPageBreak handles
		// the change using targetType. The same test picks the pagination div below.
		if (rel != null && !"".equals(rel.trim())){
			// rel lands in a JavaScript string inside a double-quoted HTML attribute. It is
			// JS-escaped first and HTML-escaped second, and the browser undoes them in reverse
			// order. Example: a'b becomes a\'b, then a\&#39;b.
			str.append("<select class='combox' name='numPerPage' onchange=\"navTabPageBreak({numPerPage:this.value},'"+escapeHtml(escapeJs(rel))+"')\">");
		}else{
			str.append("<select class='combox' name='numPerPage' change='dwzPageBreak' targetType='"+escapeHtml(targetType)+"' param='numPerPage'>");
		}
		// Matching is by exact string, so a value like " 20" or "30" leaves no option selected,
		// and the browser shows the first, 10.
		if ("10".equals(numPerPage)){
			str.append("<option value='10' selected >10</option>");
		}else{
			str.append("<option value='10'>10</option>");
		}
		if ("20".equals(numPerPage)){
			str.append("<option value='20' selected >20</option>");
		}else{
			str.append("<option value='20'>20</option>");
		}
		if ("50".equals(numPerPage)){
			str.append("<option value='50' selected >50</option>");
		}else{
			str.append("<option value='50' >50</option>");
		}
		if ("100".equals(numPerPage)){
			str.append("<option value='100' selected >100</option>");
		}else{
			str.append("<option value='100'>100</option>");
		}
		if ("200".equals(numPerPage)){
			str.append("<option value='200' selected >200</option>");
		}else{
			str.append("<option value='200'>200</option>");
		}
		str.append("</select>");
		// totalCount fills the message's first placeholder. It is escaped before formatting
		// because the formatted text is written unescaped.
		str.append("<span>"+getMsg( pageContext,"of",escapeHtml(totalCount))+"</span>");
		str.append("</div>");
		if (rel != null && !"".equals(rel.trim())){
			str.append("<div class='pagination' totalCount='"+escapeHtml(totalCount)+"' numPerPage='"+escapeHtml(numPerPage)+"' pageNumShown='"+escapeHtml(pageNumShown)+"' rel='"+escapeHtml(rel)+"' currentPage='"+escapeHtml(currentPage)+"'></div>");
		}else{
			str.append("<div class='pagination' targetType='"+escapeHtml(targetType)+"' totalCount='"+escapeHtml(totalCount)+"' numPerPage='"+escapeHtml(numPerPage)+"' pageNumShown='"+escapeHtml(pageNumShown)+"' currentPage='"+escapeHtml(currentPage)+"'></div>");
		}
		str.append("</div>");
		return str.toString();
	}

	/** 转义HTML特殊字符，null原样返回 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/** 转义JS单引号字符串中的特殊字符，null原样返回 */
	private static String escapeJs(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("\\", "\\\\").replace("'", "\\'");
	}
	
    /**
     * 获得国际化信息
     * @param pageContext
     * @param key
     * @param param
     * @return
     */
    private String getMsg( PageContext pageContext, String key,String param) {
    	// Messages come from the "page" bundle in this class's package, in the locale Spring
    	// resolves for the request. A missing bundle or key makes getMsg return null, written as
    	// the text "null".
    	String proName = "page";
    	Class clazz =  PageTag.class;
        String pack = clazz.getPackage().getName();
        String baseName = pack + "." + proName;
        final HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        Locale loc = RequestContextUtils.getLocale(request);
        String msg = getStringForLocale(loc, baseName, key,new Object[]{param});
        return msg;
    }
	
	/**
	 * Returns a localized string for the given locale and resource bundle. 
	 * 
	 * @param locale 
	 * @param baseName 
	 * @param key 
	 * @return the localized string, or null if the resource bundle contains no 
	 *         matching resource. 
	 */ 
	private String getStringForLocale(Locale locale, String baseName, String key) { 
		
	    try { 
	    	ResourceBundle rb = ResourceBundle.getBundle(baseName, locale);
	    	return rb != null ? rb.getString(key) : null; 
	    } 
	    catch (MissingResourceException e) { 
	    	// This exception can safely be ignored - it means that our message 
	    	// source doesn't contain a matching resource. 
	    } 
	    catch (NullPointerException e) { 
	    	// This exception can safely be ignored - it means that our message 
	    	// source doesn't contain a matching resource. 
	    } 
	    	return null; 
	} 

	private String getStringForLocale(Locale locale, String baseName, String key, Object[] args) { 
		String text  = getStringForLocale(locale, baseName, key);
		// MessageFormat treats a single apostrophe in the bundle text as a quote, so a literal one
		// must be written twice there.
		return text  != null ? MessageFormat.format(text,args) : null; 
	} 
}
