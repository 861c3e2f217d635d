/*
 * JSP tag handler that builds the IndexCol for a row-number column; width, index and xml are
 * always copied, and the rest only while EditGridTag.enabledFlag is off.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;

public class IndexColTag extends ColTag {

	public Col getColObject() {
		Col col = new IndexCol();
		col.setWidth(getWidth());
		col.setIndex(getIndex());
		col.setXml(getXml());
	    if(!EditGridTag.enabledFlag) {
		  if (getName() == null) {
		    this.setName(getProperty());
		  }
		  // The name joins the grid's property and the column name with a dot, so grid property
		  // rows and name seq give rows.seq.
		  col.setName(getBaseGridTag().getProperty() + "." + getName());
          col.setProperty(getProperty());
	      col.setStyle(getStyle());
		  col.setStyleClass(getStyleClass());
		  col.setTabindex(getTabindex());
		  col.setEventHTML(getEventHTML());
		}
		return col;
	}

}
