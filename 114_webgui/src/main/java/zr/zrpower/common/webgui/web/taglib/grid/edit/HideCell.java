/*
 * Renders the markup of a hidden cell into the html script buffer inherited from Cell, adding a
 * width fragment and a value fragment only while the static EditGridTag.enabledFlag is off.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;

public class HideCell extends Cell{

	/**
	 * 取得隐藏编辑列的HTML字符串
	 * @return 隐藏编辑列的HTML字符串
	 */
	public String outHTML() {
		boolean editable = EditGridTag.enabledFlag;
		getHtmlScript().append(
			"");
		String stringValue = getWidth();
		// Markup is emitted only when the flag is off; the width part is skipped when width is
		// null or empty, and the value part only when value is null.
		if (!editable) {
		  if (stringValue != null) {
		  	if (!stringValue.equals("")) {
			  getHtmlScript().append(
			      "" +
			      getWidth() +
			      "");
			  getHtmlScript().append("");
			  getHtmlScript().append(
			      "");
			}
		  }
		  stringValue = getValue();
		  if (stringValue != null) {
			  getHtmlScript().append(
			      "" +
			      getValue() + "");
			  getHtmlScript().append("");
			  getHtmlScript().append(
			      "");
		  }
		  stringValue = getHtmlScript().toString();
		}
		return stringValue;
	}

}
