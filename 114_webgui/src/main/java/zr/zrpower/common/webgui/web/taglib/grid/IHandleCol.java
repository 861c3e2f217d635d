/*
 * Contract for rendering one column of one row object as HTML text or into an Excel cell;
 * PropertyOutHtml implements it for bean rows.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import org.apache.poi.hssf.usermodel.HSSFCell;

public abstract interface IHandleCol {

  public abstract String outHtml(Col col,Object currentBean);

  public abstract void outExcel(Col col,Object currentBean,HSSFCell cell);
}
