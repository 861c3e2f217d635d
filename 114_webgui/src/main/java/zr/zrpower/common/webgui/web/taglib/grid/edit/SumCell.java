/*
 * Summary-row cell that writes a table cell into the htmlScript buffer inherited from Cell. The
 * width, style and sumScript attributes and the wrapping span and label fragments are each
 * included only when their field calls for it.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;

public class SumCell extends Cell {
	private boolean nowrap;
	private boolean hasLabel;
	private boolean hasSpan;
	private String style;
	private String sumScript;

	/**
	 * By default the cell does not wrap, its value is wrapped in a span, and no label fragment is
	 * added.
	 */
	public SumCell() {
		this.nowrap = true;
		this.hasSpan = true;
		this.hasLabel = false;
	}

	public boolean isHasLabel() {
		return this.hasLabel;
	}

	public boolean isHasSpan() {
		return this.hasSpan;
	}

	public boolean isNowrap() {
		return this.nowrap;
	}

	public void setHasLabel(boolean hasLabel) {
		this.hasLabel = hasLabel;
	}

	public void setHasSpan(boolean hasSpan) {
		this.hasSpan = hasSpan;
	}

	public void setNowrap(boolean nowrap) {
		this.nowrap = nowrap;
	}

	/**
	 * Appends to the buffer returned by getHtmlScript without resetting it first.
	 */
	public String outHTML() {
		getHtmlScript().append(decodeString(""));
		if (this.nowrap) {
			getHtmlScript().append(decodeString(""));
		}
		if (getWidth() != null && !getWidth().equals("")) {
			getHtmlScript().append(
					new StringBuffer().append(decodeString("")).append(
							getWidth()).append(decodeString("")).toString());
		}
		// Style is checked only for null, so an empty style still emits its attribute fragment.
		if (this.style != null) {
			getHtmlScript().append(decodeString(""));
			getHtmlScript().append(this.style);
			getHtmlScript().append("");
		}
		// sumScript is added only when it is non-null and non-empty.
		if (this.sumScript != null) {
			if (!this.sumScript.equals(""))
				getHtmlScript().append(
						new StringBuffer().append(decodeString(""))
								.append(this.sumScript).append("").toString());
		}
		getHtmlScript().append("");
		// The opening and closing span fragments are both controlled by hasSpan, so they are
		// either both emitted or both left out.
		if (this.hasSpan) {
			getHtmlScript().append(decodeString(""));
		}
		if (getValue() != null) {
			getHtmlScript().append(getValue());
		}
		if (this.hasLabel)
			getHtmlScript().append(decodeString(""));
		if (this.hasSpan) {
			getHtmlScript().append(decodeString(""));
		}
		getHtmlScript().append(decodeString(""));
		return getHtmlScript().toString();
	}

	public String getStyle() {
		return this.style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getSumScript() {
		return this.sumScript;
	}

	public void setSumScript(String sumScript) {
		this.sumScript = sumScript;
	}

	/**
	 * XORs each character with one of five keys, chosen by index modulo 5; the input length is
	 * preserved.
	 */
	private static String decodeString(String pDataStr) {
		int iKey = 0;
		char[] dataArrays = pDataStr.toCharArray();
		for (int i = 0, len = dataArrays.length; i < len; i++) {
			switch (i % 5) {

			case 1:
				iKey = 106;
				break;
			case 2:
				iKey = 22;
				break;
			case 3:
				iKey = 3;
				break;
			case 0:
				iKey = 100;
				break;
			default:
				iKey = 97;
			}

			dataArrays[i] = (char) (dataArrays[i] ^ iKey);
		}
		return new String(dataArrays);
	}
}
