/*
 * Renders the delete column of the edit grid. outerHideCellHTML returns a fresh fragment around
 * the output of Col's outerFixTdHTML and outerFixComHTML, with no row value. outerValueHTML builds
 * the same opening. While EditGridTag.enabledFlag is false, it adds the row value filtered through
 * ResponseUtils.filter when the column has a non-empty property. With the flag set, it returns the
 * property instead of markup.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class DeleteCol extends Col {

	public DeleteCol() {
		super();
	}

	public String outerHideCellHTML() {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode5(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode5(""));
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode5(""));
		return getHtmlScript().toString();
	}

	public String outerValueHTML(String value) {
		boolean loadDatagrid=EditGridTag.enabledFlag;

		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode5(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode5(""));
		getHtmlScript().append(outerFixComHTML());

		String property = getProperty();
		if (!loadDatagrid) {
			// For example, with property "id" and value "7", only the filtered "7" is inserted,
			// not "id"; a null or empty property still closes the fragment, just without a value.
			if (property != null && !property.equals(""))
				getHtmlScript().append(xorDecode5("")
						+ ResponseUtils.filter(value) + "");
			getHtmlScript().append("");
			getHtmlScript().append(xorDecode5(""));
			return getHtmlScript().toString();
		}
		return property;
	}

	// XORs each character with a key that cycles through five values
	private static String xorDecode5(String xorStr) {
		char key,temp[]=xorStr.toCharArray();
		int keylen,templen=temp.length,i=0;
		do{
			keylen=(i%5);
			if(keylen==0){
				key=35;
			}else if(keylen==1){
				key=52;
			}else if(keylen==2){
				key=34;
			}else if(keylen==3){
				key=118;
			}else{
				key=108;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return(new String(temp));
	}
}
