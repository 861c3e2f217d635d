/*
 * A JSP tag that renders a tree at its end tag. It reads a prefix from a page attribute and
 * appends the XML of a Node found by the collection expression. After adding closing fragments, it
 * writes importhtml() and then generateTree over the assembled text.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.model.Node;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * 根据给定集合生成树
 */
public class ModelTree extends BaseTree {
	private String collection;
	private JspException jspError = null;
	public ModelTree() {
		super();
	}


	public int doEndTag() throws JspException
	{
		pageContext.removeAttribute(decodeString(""));
		StringBuffer xml = new StringBuffer();
		// The attribute must be read before the removal on the next line, or the prefix is lost.
		xml.append(pageContext.getAttribute(decodeString("")));
		pageContext.removeAttribute(decodeString(""));
		// The looked-up object must be a Node. Anything else throws ClassCastException, and a null
		// lookup throws NullPointerException.
		xml.append(((Node) RequestUtils.lookup(pageContext,collection,null)).toXml());
		xml.append(decodeString(""));
		xml.append(decodeString(""));
		// The imports are written before the tree, so they come first in the response.
		ResponseUtils.write(pageContext,importhtml());
		
		ResponseUtils.write(pageContext,generateTree(xml.toString()));
		return EVAL_PAGE;
	
	}
	public String getCollection() {
		return collection;
	}
	public void setCollection(String collection) {
		this.collection = collection;
	}

	private static String decodeString(String s) {
		char[] ch = s.toCharArray(); int size = ch.length;
		for (int i = 0;((size > 1)?i<size:i<1); ++i) {
			char[] _tmp = ch;_tmp[i] = (char)(_tmp[i] ^ (
					(i % 5 == 0) ? 44 : 
					(i % 5 == 1) ? 33 : 
					(i % 5 == 2) ? 7 : 
					(i % 5 == 3) ? 58 : 
					44));		}
		return new String(ch);
	}

}
