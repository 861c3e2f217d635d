/*
 * Writes one header cell of the edit grid into the buffer inherited from Cell, shaped by the
 * nowrap, hasSpan, hasLabel and style settings. While EditGridTag.enabledFlag is false, each
 * setting adds its own fragment, and the header value sits between the span and label parts. While
 * the flag is true, a non-null width alone decides the style fragment, hasLabel decides the
 * closing fragment, and the value is not written.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Cell;

public class HeadCell extends Cell {
	/**
	 * All three flags default to true, so a new cell gets every optional fragment unless a setter
	 * turns one off.
	 */
	private boolean nowrap = true;
	private boolean hasSpan = true;
	private boolean hasLabel = true;
	private String style;

	public HeadCell() {
	}

	/**
	 * 将表头的单元格内容输出到表格中
	 * 
	 * @return String
	 */
	public String outHTML() {
		boolean loadDatagrid=EditGridTag.enabledFlag;
		// The buffer is not cleared first, so the result includes anything already appended to it.
		getHtmlScript().append(xorDecode(""));
		if (!loadDatagrid) {
			if (nowrap) {
				getHtmlScript().append(xorDecode(""));
			}
		}
		// without the flag this holds the style, otherwise the width
		String styleCheck = getWidth();
		if (!loadDatagrid) {
			// The width fragment is added only for a non-empty width, so "" and null both omit it.
			if (styleCheck != null && !getWidth().equals("")) {
				getHtmlScript().append(
						xorDecode("") + getWidth() + xorDecode(""));
			}
			styleCheck = style;
		}
		if (styleCheck != null) {
			getHtmlScript().append(xorDecode(""));
			getHtmlScript().append(style);
			getHtmlScript().append("");
		}
		getHtmlScript().append("");
		// without the flag this holds hasSpan, otherwise hasLabel
		boolean closeCheck = hasLabel;
		if (!loadDatagrid) {
			if (hasSpan)
				getHtmlScript().append(
						xorDecode(""));

			// A null value is skipped, which leaves only the surrounding fragments.
			if (getValue() != null) {
				getHtmlScript().append(getValue());
			}

			if (hasLabel) {
				getHtmlScript()
						.append(xorDecode(""));
			}
			closeCheck = hasSpan;
		}
		if (closeCheck) {
			getHtmlScript().append(xorDecode(""));
		}
		getHtmlScript().append(xorDecode(""));
		return getHtmlScript().toString();
	}


	public boolean isHasLabel() {
		return hasLabel;
	}

	public boolean isHasSpan() {
		return hasSpan;
	}

	public boolean isNowrap() {
		return nowrap;
	}

	public String getStyle() {
		return style;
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

	public void setStyle(String style) {
		this.style = style;
	}

	// XORs each character with a key that cycles through five values
	private static String xorDecode(String xorStr) {
		char key,temp[]=xorStr.toCharArray();
		int keylen,templen=temp.length,i=0;
		do{
			keylen=(i%5);
			if(keylen==0){
				key=118;
			}else if(keylen==1){
				key=45;
			}else if(keylen==2){
				key=65;
			}else if(keylen==3){
				key=98;
			}else{
				key=123;
			}
			temp[i]=(char)(temp[i]^key);
			i++;
		}while(i<templen);
		return(new String(temp));
	}
}
