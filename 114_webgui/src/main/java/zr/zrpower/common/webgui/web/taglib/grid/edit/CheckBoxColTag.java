/*
 * Turns the checkbox column tag's attributes into a CheckBoxCol. Width, index, xml and, inside an
 * EditGridTag, an onclick built from the grid name are copied only while EditGridTag.enabledFlag
 * is false. The name, property, style, class, tabindex and event attributes are always copied.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;

public class CheckBoxColTag extends ColTag {

	public CheckBoxColTag() {
	}

	public Col getColObject() {
		CheckBoxCol col = new CheckBoxCol();
		if (!EditGridTag.enabledFlag) {
			if (getBaseGridTag() instanceof EditGridTag)
				col.setOnclick(getBaseGridTag().getName() + xorDecode(""));
			col.setWidth(getWidth());
			col.setIndex(getIndex());
			col.setXml(getXml());
		}
		// 如果不设定name属性就把property赋给name属性	
		if (getName() == null) {
			setName(getProperty());
		}
		// The column name is the parent grid's property joined to the tag's name, so this must run
		// after the name fallback above.
		col.setName(getBaseGridTag().getProperty() + "" + getName());
		col.setProperty(getProperty());
		col.setStyle(getStyle());
		col.setStyleClass(getStyleClass());
		col.setTabindex(getTabindex());
		col.setEventHTML(getEventHTML());
		return col;
	}

	// XORs each character with a key that cycles through five values
	private static String xorDecode(String xorStr) {
		char key,temp[] = xorStr.toCharArray();
		int keylen,templen = temp.length,i=0;
		do{
			keylen = (i%5);
			if(keylen==0){
				key=59;
			}else if(keylen==1){
				key=77;
			}else if(keylen==2){
				key=97;
			}else if(keylen==3){
				key=49;
			}else{
				key=2;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return new String(temp);
	}
}
