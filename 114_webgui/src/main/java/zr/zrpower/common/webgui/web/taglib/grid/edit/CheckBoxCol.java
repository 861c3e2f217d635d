/*
 * Produces the HTML for a checkbox column cell in the edit grid, with an optional onclick handler
 * that CheckBoxColTag sets. outerHideCellHTML builds a fresh fragment around the output of Col's
 * outerFixTdHTML and outerFixComHTML. outerValueHTML first compares the value against three
 * strings. It then either builds a similar fragment that embeds the value, or falls back to
 * outerHideCellHTML. While EditGridTag.enabledFlag is true, outerValueHTML returns an empty
 * string.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class CheckBoxCol extends Col {
	/**
	 * The handler text is added between fixed fragments only when it is non-null; CheckBoxColTag
	 * fills it only for columns inside an EditGridTag.
	 */
	private String onclick;

	public String outerHideCellHTML() {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode3(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode3(""));
		if (onclick != null){
			getHtmlScript().append(xorDecode3(""));
			getHtmlScript().append(onclick);
			getHtmlScript().append(xorDecode3(""));
		}
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode3(""));
		return getHtmlScript().toString();
	}

	public String outerValueHTML(String value) {
		String result="";
		if (!EditGridTag.enabledFlag) {
			// A match at any step skips the remaining checks and goes on to build the value
			// fragment; the second and third comparisons ignore case.
			if(!result.equals(value)){
				result="";
				if(!result.equalsIgnoreCase(value)){
					result=xorDecode3("");
					// any other value is rendered as the hidden cell
					if(!result.equalsIgnoreCase(value)){
						return outerHideCellHTML();
					}
				}
			}
			// The buffer is reset only here, after the checks, because the fallback path builds
			// its own buffer inside outerHideCellHTML.
			setHtmlScript(new StringBufferTool(new StringBuffer()));
			getHtmlScript().append(xorDecode3(""));
			getHtmlScript().append(outerFixTdHTML());
			getHtmlScript().append("");
			getHtmlScript().append(xorDecode3(""));
			getHtmlScript().append(value);
			getHtmlScript().append(xorDecode3(""));
			getHtmlScript().append(xorDecode3(""));
			if (onclick != null){
				getHtmlScript().append(xorDecode3(""));
				getHtmlScript().append(onclick);
				getHtmlScript().append(xorDecode3(""));
			}
			getHtmlScript().append(outerFixComHTML());
			getHtmlScript().append("");
			getHtmlScript().append(xorDecode3(""));
			result=getHtmlScript().toString();
		}
		return result;
	}

	public String getOnclick() {
		return onclick;
	}
	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}
	
	// XORs each character with a key that cycles through five values
	private static String xorDecode3(String xorStr) {
		char key,temp[] = xorStr.toCharArray();
		int keylen,templen = temp.length,i=0;
		do{
			keylen = (i%5);
			if(keylen==0){
				key=119;
			}else if(keylen==1){
				key=99;
			}else if(keylen==2){
				key=111;
			}else if(keylen==3){
				key=44;
			}else{
				key=101;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return new String(temp);
	}
}
