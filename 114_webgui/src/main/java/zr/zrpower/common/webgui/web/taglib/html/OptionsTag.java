package zr.zrpower.common.webgui.web.taglib.html;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Attributes of an options tag: the collection whose entries become the options of the enclosing select.
 */
public class OptionsTag extends TagSupport {
	protected String collection = null;
	protected boolean filter = true;
	protected String labelName = null;
	protected String labelProperty = null;
	protected String name = null;
	protected String property = null;
	private String style = null;
	private String styleClass = null;

	public String getCollection() { return collection; }
	public void setCollection(String collection) { this.collection = collection; }
	public boolean getFilter() { return filter; }
	public void setFilter(boolean filter) { this.filter = filter; }
	public String getLabelName() { return labelName; }
	public void setLabelName(String labelName) { this.labelName = labelName; }
	public String getLabelProperty() { return labelProperty; }
	public void setLabelProperty(String labelProperty) { this.labelProperty = labelProperty; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getProperty() { return property; }
	public void setProperty(String property) { this.property = property; }
	public String getStyle() { return style; }
	public void setStyle(String style) { this.style = style; }
	public String getStyleClass() { return styleClass; }
	public void setStyleClass(String styleClass) { this.styleClass = styleClass; }

	public void release() {
		super.release();
		collection = labelName = labelProperty = name = property = style = styleClass = null;
		filter = true;
	}
}
