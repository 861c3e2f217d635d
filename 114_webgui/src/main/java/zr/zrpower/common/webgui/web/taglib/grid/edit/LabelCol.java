/*
 * Renders one cell of an editable grid column that displays a label in place of the stored value.
 * Both render methods start a fresh shared HTML buffer inherited from Col and return its text, so
 * each call discards the previous result. The value is translated through labelMap, and
 * defaultValue is written out only by outerChangeHTML.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.HashMap;
import java.util.Map;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class LabelCol extends Col {
	private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));
	/**
	 * 缺省对象
	 */
	private String defaultValue;

	/**
	 * 标签键值对
	 */
	private Map labelMap = new HashMap();

	public LabelCol() {
	}

	/**
	 * Builds the hidden-cell markup from the fixed cell and component fragments, followed by the
	 * default-value fragment from outerChangeHTML.
	 */
	public String outerHideCellHTML() {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append(outerChangeHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decodeString(""));
		return getHtmlScript().toString();
	}

	/**
	 * Maps the raw value to its label and passes it through ResponseUtils.filter before appending
	 * it. For example, with labelMap {"1"="Yes"}, the value "1" renders as "Yes", while "2" has no
	 * key and renders as "2".
	 */
	public String outerValueHTML(String value) {
		boolean enabledFlag = EditGridTag.enabledFlag;
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decodeString(""));
		getHtmlScript().append(outerFixComHTML());
		String str = getProperty();
		// While the static EditGridTag.enabledFlag is set, the method returns the bare property
		// name and none of the buffered HTML.
		if(enabledFlag) {
			return str;
		}
		// When the property is null or empty, no value text is written, but the closing fragments
		// are still appended.
		if (str != null && !str.equals("")) {
			if (labelMap.containsKey(value))
				value = (String) labelMap.get(value);
			getHtmlScript().append(decodeString("") + ResponseUtils.filter(value) + "");
		}
		getHtmlScript().append("");
		getHtmlScript().append(decodeString(""));
		return getHtmlScript().toString();
	}

	/**
	 * Uses a local buffer rather than the shared one, so outerHideCellHTML can call it in the
	 * middle of its own buffer without losing what it has built.
	 */
	public String outerChangeHTML() {
		StringBufferTool html = new StringBufferTool(new StringBuffer());
		if (defaultValue != null && !defaultValue.equals("")) {
			html.append(decodeString(""));
			html.append(defaultValue);
			html.append("");
		}
		return html.toString();
	}

	/**
	 * @return Returns the defaultValue.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * @param defaultValue
	 *            The defaultValue to set.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Map getLabelMap() {
		return labelMap;
	}

	public void setLabelMap(Map labelMap) {
		this.labelMap = labelMap;
	}

	private static String decodeString(String invar) {
		char[] invarChars = invar.toCharArray();
		int charslenght = invarChars.length;
		// XOR each char with a key cycling over five values
		int i = 0;
		do {
            invarChars[i] ^= i%5==0?27:(i%5==1?67:(i%5==2?35:(i%5==3?121:28)));
			i++;
		} while (i < charslenght);
		return new String(invarChars);
	}
}
