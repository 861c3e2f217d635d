/*
 * Produces the header and per-row markup of a hidden grid column: outerHideCellHTML wraps the
 * fixed td and common fragments from Col, and outerValueHTML does the same, then adds the row's
 * value. Both methods replace the inherited html script buffer first, so each call returns only
 * its own output.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class HideCol extends Col {

	/**
	 * 取得编辑模式下隐藏编辑列的HTML字符串
	 * @return 编辑模式下隐藏编辑列的HTML字符串
	 */
	public String outerHideCellHTML() {
		
		//编辑模式下输出隐藏列字符串
		setHtmlScript(new StringBufferTool(
		    new StringBuffer()));
		//输出列
		
		getHtmlScript().append(
		    "");
		getHtmlScript().append(
		    outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(
		    "");
		getHtmlScript().append(
		    outerFixComHTML());
		getHtmlScript().append("");
		getHtmlScript().append("");
		return getHtmlScript().toString();
	}

	/**
	 * 取得编辑模式下隐藏编辑列的值的HTML字符串
	 * @return 编辑模式下隐藏编辑列的值的HTML字符串
	 */
	public String outerValueHTML(String xml) {
		boolean editable = EditGridTag.enabledFlag;
		setHtmlScript(new StringBufferTool(
		    new StringBuffer()));
		getHtmlScript().append(
		    "");
		getHtmlScript().append(
		    outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(
		    "");
		getHtmlScript().append(
		    outerFixComHTML());
		String stringValue = getProperty();
		// The row value is written only when the flag is off and the column has a non-empty
		// property; the property only gates the output, and the text written is the xml argument
		// passed through ResponseUtils.filter.
		if (!editable) {
		  if (stringValue != null) {
		    if (!stringValue.equals("")) {
		      getHtmlScript().append(
		          "" +
		          ResponseUtils.filter(xml) + "");
		    }
		  }
		  getHtmlScript().append("");
		  getHtmlScript().append(
		      "");
		  stringValue = getHtmlScript().toString();
		}
		return stringValue;
	}

}
