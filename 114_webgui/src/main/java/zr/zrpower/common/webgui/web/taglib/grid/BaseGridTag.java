/*
 * Abstract base for grid JSP body tags. Header cells, sum cells and columns are registered through
 * the add methods, and output is built as separate script, head, detail and sum strings.
 * Subclasses back the abstract accessors with the protected property and name fields.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public abstract class BaseGridTag extends BodyTagSupport {

	protected String property;
	protected String name;

	public abstract String outScript() throws JspException;

	public abstract String outHead() throws JspException;

	public abstract String outDetail() throws JspException;
	
	public abstract String outSum() throws JspException;
	
	public abstract void addHeadCellObject(Cell cell);
	
	public abstract void addSumCellObject(Cell cell);

	public abstract void addColObject(Col col);

	public abstract String getProperty();

	public abstract void setProperty(String property);

	public abstract String getName();

	public abstract void setName(String name);

}
