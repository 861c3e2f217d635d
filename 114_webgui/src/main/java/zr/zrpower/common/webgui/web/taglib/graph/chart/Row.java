/*
 * Holds one chart series: a title, an optional group type and an ordered list of Column objects,
 * rendered together as an XML fragment. toXml writes decoded opening text with the series title,
 * and adds the group type only when it is set. It then writes each column's own XML in insertion
 * order, followed by decoded closing text. toString returns the same XML.
 */
package zr.zrpower.common.webgui.web.taglib.graph.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * 表示一行
 */
public class Row {
	private String seriesTitle;

	private String grptype;

	/**
	 * A raw list that holds only Column instances, which toXml casts back. The order of addColumn
	 * calls is the output order.
	 */
	private List columns = new ArrayList();

	public void addColumn(Column column) {
		this.columns.add(column);
	}

	public String toXml() {
		StringBuffer strBuf = new StringBuffer();

		strBuf.append(decode(""));
		// A null series title is written as the text "null" by StringBuffer.append.
		strBuf.append(this.getSeriesTitle());
		// When the group type is null, both its decoded prefix and its value are left out.
		if (getGrptype() != null) {
			strBuf.append(decode(""));
			strBuf.append(getGrptype());
		}
		strBuf.append(decode(""));
		// 加入入各列
		for (int i = 0; i < this.columns.size(); i++) {
			Column column = (Column) this.columns.get(i);
			strBuf.append(column.toXml());
		}
		strBuf.append(decode(""));
		return strBuf.toString();
	}

	public String getSeriesTitle() {
		return this.seriesTitle;
	}

	public void setSeriesTitle(String seriesTitle) {
		this.seriesTitle = seriesTitle;
	}

	public String toString() {
		return toXml();
	}

	public String getGrptype() {
		return grptype;
	}

	public void setGrptype(String grptype) {
		this.grptype = grptype;
	}

	// XORs every char with a repeating five-char key
	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ (i % 5 == 1 ? '!' : (i % 5 == 2 ? '\24'
					: (i % 5 == 3 ? 'f' : (i % 5 == 4 ? 'c' : 'A')))));
			i++;
		} while (i < chars.length);
		return new String(chars);
	}

}
