/*
 * Writes option elements for the nearest enclosing select tag, which it finds through a page
 * attribute. The values come either from a named collection of beans, read through property and
 * labelProperty, or from the values of name's property, with labels drawn from a second iterator.
 * Each option asks the select whether its value is selected. Option values are always
 * HTML-escaped, and labels are escaped while filter is true.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.beanutils.PropertyUtils;

import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

/**
 * An options tag: the entries of a collection (or the values of name's property) become the options
 * of the enclosing select.
 */
public class OptionsTag extends TagSupport {
	protected String collection = null;
	/**
	 * Controls escaping of labels only; option values are escaped either way.
	 */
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

	/**
	 * Renders an option for each bean of the collection, its value and label read from property and
	 * labelProperty; without a collection, for each value of name's property, labelled by
	 * labelName's labelProperty.
	 */
	public int doEndTag() throws JspException {
		// SelectTag.doStartTag stores itself under this key; outside a select the tag writes
		// nothing and the page simply continues.
		SelectTag selectTag = (SelectTag) pageContext.getAttribute(Constants.SELECT_KEY);
		if (selectTag == null) {
			return EVAL_PAGE;
		}
		StringBuffer results = new StringBuffer();
		if (collection != null) {
			// With a null property, the attribute named by collection is itself turned into the
			// iterator, whether it is a Collection, Map, array, Iterator or Enumeration.
			Iterator beans = RequestUtils.getIterator(pageContext, collection, null);
			// A missing attribute gives null here, and that is reported as an error naming the
			// collection.
			if (beans == null) {
				throw new JspException(collection);
			}
			while (beans.hasNext()) {
				Object bean = beans.next();
				// A null property makes the bean itself the option value.
				Object value = valueOf(bean, property);
				// Without labelProperty the label repeats the value, so a list of plain strings
				// gives options whose value and text are the same.
				addOption(results, value, labelProperty == null ? value : valueOf(bean, labelProperty), selectTag);
			}
		} else {
			Iterator values = RequestUtils.getIterator(pageContext, name, property);
			if (values == null) {
				throw new JspException(String.valueOf(name));
			}
			// Labels are read only when labelName or labelProperty is set; labelName falls back to
			// name, so labelProperty alone reads a second property of the same bean.
			Iterator labels = labelName == null && labelProperty == null ? null
					: RequestUtils.getIterator(pageContext, labelName == null ? name : labelName, labelProperty);
			while (values.hasNext()) {
				Object value = values.next();
				// Labels are paired with values by position; when labels run out, the value is
				// used instead, so values a, b, c with labels A, B give A, B, c.
				addOption(results, value, labels != null && labels.hasNext() ? labels.next() : value, selectTag);
			}
		}
		// All options go out in one write; inside a buffered select body this output lands in the
		// select's body content.
		ResponseUtils.write(pageContext, results.toString());
		return EVAL_PAGE;
	}

	/**
	 * Bean property errors, such as an unknown property, are rethrown as JspException with the
	 * cause kept.
	 */
	private static Object valueOf(Object bean, String property) throws JspException {
		try {
			return property == null ? bean : PropertyUtils.getProperty(bean, property);
		} catch (Exception e) {
			throw new JspException(e.toString(), e);
		}
	}

	/**
	 * A null value or label becomes "", and selection is tested on that string form, so a null
	 * value matches a select whose selected value is "".
	 */
	private void addOption(StringBuffer results, Object value, Object label, SelectTag selectTag) {
		String v = value == null ? "" : value.toString();
		String l = label == null ? "" : label.toString();
		results.append("<option value=\"").append(ResponseUtils.filter(v)).append('"');
		if (selectTag.isMatched(v)) {
			results.append(" selected=\"selected\"");
		}
		// style and class are copied without escaping, unlike the value.
		if (style != null) {
			results.append(" style=\"").append(style).append('"');
		}
		if (styleClass != null) {
			results.append(" class=\"").append(styleClass).append('"');
		}
		results.append('>').append(filter ? ResponseUtils.filter(l) : l).append("</option>");
	}

	/**
	 * Besides clearing the strings, filter is set back to its default of true.
	 */
	public void release() {
		super.release();
		collection = labelName = labelProperty = name = property = style = styleClass = null;
		filter = true;
	}
}
