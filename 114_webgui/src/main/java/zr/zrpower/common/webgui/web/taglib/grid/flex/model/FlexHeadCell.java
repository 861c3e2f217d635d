package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.ExportHelper;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;

/**
 * This class as the cell of flex table.
 */
public class FlexHeadCell extends Cell {

	private boolean hasLabel = true;

	private boolean hasSpan = true;

	private boolean nowrap = true;

	private String canSort = xorDecode("");

	private String sortName;

	private String style;

	/**
	 * Returns sortName: column name for sorting.
	 * 
	 * @return String
	 */
	public String getSortName() {

		return sortName;
	}

	public String getStyle() {

		return style;
	}

	/**
	 * Returns hasLabel: has label tag or not.
	 * 
	 * @return boolean
	 */
	public boolean isHasLabel() {

		return hasLabel;
	}

	/**
	 * Returns hasSpan: has span tag for formatting the cell or not.
	 * 
	 * @return boolean
	 */
	public boolean isHasSpan() {

		return hasSpan;
	}

	/**
	 * Returns nowrap: do not wrap line.
	 * 
	 * @return boolean
	 */
	public boolean isNowrap() {

		return nowrap;
	}

	/**
	 * 输出该列的HTML
	 * 
	 * @return String 由于响应客户端请求所得到的html信息
	 */
	public String outHTML() {

		getHtmlScript().append(xorDecode(""));
		if (this.nowrap){
			getHtmlScript().append(xorDecode(""));
		}
		if (getWidth() != null && !getWidth().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode("")).append(getWidth()).append(xorDecode("")).toString());
		}
		if (null != style) {
			getHtmlScript().append(xorDecode(""));
			getHtmlScript().append(style);
			getHtmlScript().append("");
		}
		getHtmlScript().append("");
		if (hasSpan) {
			getHtmlScript().append(xorDecode(""));
			if (null != sortName) {
				getHtmlScript().append(xorDecode(""));
				getHtmlScript().append(sortName);
				getHtmlScript().append(xorDecode(""));
			}
			getHtmlScript().append(xorDecode(""));
			getHtmlScript().append(this.getCanSort());
			getHtmlScript().append("");
			getHtmlScript().append("");
		}
		if (this.getValue() != null) {
			getHtmlScript().append(getValue());
		}
		if (hasLabel) {
			getHtmlScript().append(xorDecode(""));
		}
		if(hasSpan)
			getHtmlScript().append(xorDecode(""));
		getHtmlScript().append(xorDecode(""));
		return getHtmlScript().toString();
	}

	/**
	 * @param cell
	 */
	public void outExcel(HSSFCell cell) {

		cell.setCellValue(ExportHelper.getUnicode(this.getValue()));
	}

	/**
	 * Sets hasLabel: has label tag or not.
	 * 
	 * @param hasLabel
	 *            The hasLabel to set
	 */
	public void setHasLabel(boolean hasLabel) {

		this.hasLabel = hasLabel;
	}

	/**
	 * Sets hasSpan: has span tag for formatting the cell or not.
	 * 
	 * @param hasSpan
	 *            The hasSpan to set
	 */
	public void setHasSpan(boolean hasSpan) {

		this.hasSpan = hasSpan;
	}

	/**
	 * Sets nowrap: do not wrap line.
	 * 
	 * @param nowrap
	 *            The nowrap to set
	 */
	public void setNowrap(boolean nowrap) {

		this.nowrap = nowrap;
	}

	/**
	 * Sets sortName: column name for sorting.
	 * 
	 * @param sortName
	 *            The sortName to set
	 */
	public void setSortName(String sortName) {

		this.sortName = sortName;
	}

	public void setStyle(String style) {

		this.style = style;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		StringBuffer buffer = new StringBuffer();
		buffer.append(xorDecode(""));
		buffer.append(new StringBuffer().append(this.getCss()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getWidth()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getFont()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getFontSize()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getColor()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getName()).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(this.getValue()).append(xorDecode(""))
				.toString());

		buffer.append(new StringBuffer().append(hasLabel).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(hasSpan).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(nowrap).append(xorDecode(""))
				.toString());
		buffer.append(new StringBuffer().append(sortName).append(xorDecode(""))
				.toString());
		buffer.append(style);
		String rtn = buffer.toString();
		if (MessageResources.debug)
			Column.flag++;
		return rtn;
	}

	public String getCanSort() {

		return canSort;
	}

	public void setCanSort(String canSort) {

		this.canSort = canSort;
	}


	/**
	 * Decodes an encoded string constant with a repeating five-key XOR.
	 */
	private static String xorDecode(String input){
		char[] array = input.toCharArray();
		int n = array.length;
		int i = 0;
		do {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 13);
				break;
			case 1:
				c = (char) (c ^ 47);
				break;
			case 2:
				c = (char) (c ^ 17);
				break;
			case 3:
				c = (char) (c ^ 17);
				break;
			default:
				c = (char) (c ^ 34);
				break;
			}
			array[i] = c;
			i++;
		} while (i < n);
		return new String(array);
	}

}
