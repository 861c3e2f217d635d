/*
 * Builds the HTML for a date input column in the edit grid. outerHideCellHTML emits an empty cell
 * that can carry a default value produced by outerChangeHTML. outerValueHTML emits a cell named
 * after the column that holds the row value, passed through ResponseUtils.filter. Both methods
 * write eventClass and path into their trailing text, so these fields are meant to be set before
 * rendering. While EditGridTag.enabledFlag is true, outerValueHTML returns the property and
 * outerChangeHTML returns the raw default instead of markup.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class DateCol extends Col {
	private String defaultValue;
	private String path;
	private String eventClass;
	private String sourceFormat = xorDecode4("");
	private String targetFormat = xorDecode4("");

	public DateCol() {
		super();
	}

	public String getSourceFormat() {
		return sourceFormat;
	}

	public void setSourceFormat(String sourceFormat) {
		this.sourceFormat = sourceFormat;
	}

	public String getTargetFormat() {
		return targetFormat;
	}

	public void setTargetFormat(String targetFormat) {
		this.targetFormat = targetFormat;
	}

	public String outerHideCellHTML() {
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode4(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode4(""));
		getHtmlScript().append(outerChangeHTML());
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append(xorDecode4("") + eventClass + xorDecode4("")
				+ getPath() + xorDecode4(""));
		getHtmlScript().append(xorDecode4(""));

		return getHtmlScript().toString();
	}

	public String outerValueHTML(String value) {
		// The static flag is read once, so the value branch and the return both follow one reading
		// even if the flag changes during the call.
		boolean loadDatagrid=EditGridTag.enabledFlag;

		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode4(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode4("") + getName() + xorDecode4("")
				+ getName() + "");
		getHtmlScript().append(outerFixComHTML());

		String property = getProperty();// 属性
		if (!loadDatagrid) {
			// A null or empty property leaves the value out but still finishes the fragment; the
			// property itself is never written into the markup.
			if (property != null && !property.equals(""))
				getHtmlScript().append(xorDecode4("") + ResponseUtils.filter(value)
						+ "");
			// The eventClass and path text is added only on the markup branch; when the flag is
			// true, everything built into the buffer so far is discarded.
			getHtmlScript().append(xorDecode4("") + eventClass + xorDecode4("")
					+ getPath() + xorDecode4(""));
			getHtmlScript().append(xorDecode4(""));

			return getHtmlScript().toString();
		}
		return property;
	}

	public String outerChangeHTML() {
		boolean loadDatagrid=EditGridTag.enabledFlag;
		StringBufferTool changeHtmlScript = new StringBufferTool(
				new StringBuffer());
		// This local copy shadows the field. While the flag is false, it is replaced by the built
		// markup, which stays empty when no non-empty default is set. While the flag is true, the
		// raw default, possibly null, is returned as it is.
		String defaultValue=this.defaultValue;
		if (!loadDatagrid) {
			if (defaultValue != null && !defaultValue.equals("")) {
				changeHtmlScript.append(xorDecode4("")
						+ this.defaultValue + "");
			}
			defaultValue=changeHtmlScript.toString();
		}
		return defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getEventClass() {
		return eventClass;
	}

	public void setEventClass(String eventClass) {
		this.eventClass = eventClass;
	}

	// XORs each character with a key that cycles through five values
	private static String xorDecode4(String xorStr) {
		char key, temp[] = xorStr.toCharArray();
		int keylen, templen = temp.length, i = 0;
		do {
			keylen = (i % 5);
			if (keylen == 0) {
				key = 20;
			} else if (keylen == 1) {
				key = 81;
			} else if (keylen == 2) {
				key = 101;
			} else if (keylen == 3) {
				key = 19;
			} else {
				key = 127;
			}
			temp[i] = (char) (temp[i] ^ key);
			i++;
		} while (i < templen);
		return new String(temp);
	}
}
