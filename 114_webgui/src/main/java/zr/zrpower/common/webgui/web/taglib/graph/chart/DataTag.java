/*
 * A JSP body tag that, when it closes, turns a collection into chart XML and writes it to the
 * response. Attribute values are stored through the setters and copied into a ChartInfo. That
 * ChartInfo and an iterator over the collection named by the collection attribute go to
 * CollectionToXml. doStartTag only asks for the body to be evaluated, so all the work happens in
 * doEndTag.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import zr.zrpower.common.webgui.web.taglib.graph.ToXml;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class DataTag extends BodyTagSupport {
	/**
	 * Loaded once when the class initializes and shared by every tag instance; it is used only to
	 * build the error message in doEndTag.
	 */
	private static MessageResources messageResources = MessageResources
			.getMessageResources(decode(""));

	private String collection;

	private String seriesTitle;

	private String grpType;

	private String itemTitle;

	private String itemValue;

	private String lineTitle;

	private String endLine;

	public int doEndTag() throws JspException {
		// With no collection attribute the tag writes nothing and the rest of the page still
		// renders.
		if (getCollection() == null)
			return (EVAL_PAGE);

		Iterator iterator = null;
		iterator = RequestUtils.getIterator(pageContext, this.collection, null);
		// A null iterator means the named collection could not be resolved, so the tag fails with
		// a message that carries the collection name instead of writing an empty chart.
		if (iterator == null) {
			throw new JspException(messageResources.getMessage(
					decode(""),
					this.collection.toString()));
		}

		ChartInfo chartInfo = new ChartInfo();

		chartInfo.setSeriesTitle(this.getSeriesTitle());
		chartInfo.setGrpType(this.getGrpType());
		// The item title and item value attributes become the row title and row value of the
		// ChartInfo.
		chartInfo.setRowTitle(this.getItemTitle());
		chartInfo.setRowValue(this.getItemValue());
		chartInfo.setLineTitle(this.getLineTitle());
		chartInfo.setEndLine(this.getEndLine());
		// The converter walks the iterator, so the iterator should not be advanced before this
		// call.
		ToXml toXml = new CollectionToXml();

		String xml = toXml.toXml(chartInfo, iterator);
		// 输出
		ResponseUtils.write(pageContext, xml);
		// EVAL_PAGE lets the JSP continue after the chart XML has been written.
		return (EVAL_PAGE);
	}

	public int doStartTag() throws JspException {
		// The body is evaluated, but doEndTag never reads the body content.
		return (EVAL_BODY_TAG);
	}

	public String getCollection() {
		return this.collection;
	}

	public String getEndLine() {
		return endLine;
	}

	public String getGrpType() {
		return grpType;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public String getItemValue() {
		return itemValue;
	}

	public String getLineTitle() {
		return lineTitle;
	}

	public String getSeriesTitle() {
		return seriesTitle;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public void setEndLine(String endLine) {
		this.endLine = endLine;
	}

	public void setGrpType(String grpType) {
		this.grpType = grpType;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public void setLineTitle(String lineTitle) {
		this.lineTitle = lineTitle;
	}

	public void setSeriesTitle(String seriesTitle) {
		this.seriesTitle = seriesTitle;
	}

	// XORs every char with a repeating five-char key
	private static String decode(String string) {
		// The key character is picked by i % 5, so indexes 0, 5 and 10 share one key character.
		// Because XOR undoes itself, running decode on its own output gives back the input.
		char[] chars = string.toCharArray();
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ (i % 5 == 1 ? 'u' : (i % 5 == 2 ? 'l'
					: (i % 5 == 3 ? 'i' : (i % 5 == 4 ? '.' : '&')))));
			i++;
		} while (i < chars.length);
		return new String(chars);
	}
}
