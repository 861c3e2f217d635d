/*
 * JSP tag handler that registers a hidden column with the enclosing EditGridTag, read from a page
 * attribute, and builds the HideCol it contributes.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;

public class HideColTag extends ColTag {

	/**
	 * 设置web容器插入的开头标记位置
	 */
	public int doStartTag() throws JspException {
		Object obj = pageContext
		    .getAttribute("");
		setBaseGridTag((EditGridTag) obj);
		// With the flag off, a missing grid tag is an error; the head cell and column are added
		// only in that case, while the sum cell is added on every call.
		if (!EditGridTag.enabledFlag
		    && getBaseGridTag() == null) {
		  throw getException();
		}
		if (!EditGridTag.enabledFlag) {
		  getBaseGridTag().addHeadCellObject(getHideCellObject());
		  getBaseGridTag().addColObject(getColObject());
		}
		getBaseGridTag().addSumCellObject(getHideCellObject());
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * 取得隐藏定制列
	 * @return 隐藏定制列
	 */
	public Col getColObject() {
		Col col = new HideCol();
		col.setWidth("");
		col.setIndex(getIndex());
		col.setXml(getXml());
		if(!EditGridTag.enabledFlag) {
		  // A missing name falls back to the property and is stored on the tag itself, then
		  // prefixed with the grid's property through a fixed separator.
		  if (getName() == null) {
		    setName( getProperty() );
		  }
		  col.setName(getBaseGridTag().getProperty() + "" +
		      getName());
		  col.setProperty(getProperty());
		  col.setStyle(getStyle());
		  col.setStyleClass(getStyleClass());
		  col.setTabindex(getTabindex());
		  col.setEventHTML(getEventHTML());
		}
		return col;
	}

}
