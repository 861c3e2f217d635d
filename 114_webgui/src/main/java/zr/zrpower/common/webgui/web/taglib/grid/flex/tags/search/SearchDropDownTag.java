/*
 * Implements ISearch with search name and data type both returning null.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

//TODO还不能支持
public class SearchDropDownTag implements ISearch {

	public String getDataType() {
		return null;
	}
	public String getSearchName() {
		return null;
	}
}
