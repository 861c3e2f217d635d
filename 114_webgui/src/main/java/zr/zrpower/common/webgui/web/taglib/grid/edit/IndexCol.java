/*
 * Renders a row-number column: outerHideCellHTML builds the header from the fixed Col fragments,
 * and outerValueHTML builds the same wrapper around preIndex. Neither method checks
 * EditGridTag.enabledFlag, and each starts a fresh html script buffer.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class IndexCol extends Col{

	/**
	 * Row number written into the value cell; if it is left unset, it renders as 0.
	 */
	private int preIndex;

	public int getPreIndex(){
	 	return this.preIndex;
	}

	public void setPreIndex(int preIndex) {
		this.preIndex = preIndex;
	}

	public String outerHideCellHTML() {
		
		//输出行序号列字符串
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		//输出列
		getHtmlScript().append("");
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append("");
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append("");
		getHtmlScript().append("");
		return getHtmlScript().toString();
		
	}
	
	public String outerValueHTML(String xml) {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append("");
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append("");
		getHtmlScript().append(outerFixComHTML());

		// The xml argument is ignored; the number is converted by string concatenation, so a
		// preIndex of 3 writes the digit 3 between the fragments.
		getHtmlScript().append("" + preIndex + "");
		getHtmlScript().append("");
		getHtmlScript().append("");
		return getHtmlScript().toString();
	}

}
