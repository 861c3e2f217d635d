/*
 * Renders a placeholder column for the edit grid, and both output methods build their result in
 * the same way. The static EditGridTag.enabledFlag decides what is returned. When the flag is
 * false, the method returns the assembled markup, which includes the width only if one is set.
 * When the flag is true, it returns the raw getWidth() value instead of HTML, and the buffer is
 * thrown away.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class BlankCol extends Col {

	public String outerHideCellHTML() {
		// A new buffer on each call keeps text from earlier rows out of this cell's output.
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode2(""));
		String width = getWidth();
		if (!EditGridTag.enabledFlag) {
			if (width != null)
				getHtmlScript().append(xorDecode2("") + getWidth() + "");
			getHtmlScript().append("");
			getHtmlScript().append(xorDecode2(""));
			getHtmlScript().append(xorDecode2(""));
			width = getHtmlScript().toString();
		}
		return width;
	}

	/**
	 * The value argument is never read, so the output depends only on the width and the flag.
	 */
	public String outerValueHTML(String value) {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode2(""));
		String width = getWidth();
		if (!EditGridTag.enabledFlag) {
			if (width != null)
				getHtmlScript().append(xorDecode2("") + getWidth() + "");
			getHtmlScript().append("");
			getHtmlScript().append(xorDecode2(""));
			getHtmlScript().append(xorDecode2(""));
			width = getHtmlScript().toString();
		}
		return width;
	}
	
	// XORs each character with a key that cycles through five values
	private static String xorDecode2(String xorStr) {
		char key,temp[] = xorStr.toCharArray();
		int keylen,templen = temp.length,i=0;
		do{
			keylen = (i%5);
			if(keylen==0){
				key=7;
			}else if(keylen==1){
				key=96;
			}else if(keylen==2){
				key=87;
			}else if(keylen==3){
				key=126;
			}else{
				key=80;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return new String(temp);
	}
}
