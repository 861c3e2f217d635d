/*
 * Contract letting search tags report their search name and data type.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags.search;

/**
 * 用来处理有搜索功能的tag
 */
public interface ISearch {
	public String getSearchName();
	public String getDataType();
}
