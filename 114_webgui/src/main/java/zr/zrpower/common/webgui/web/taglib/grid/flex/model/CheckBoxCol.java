/*
 * Builds the HTML for a grid column of checkboxes, one checkbox per row. Each render method resets
 * the inherited htmlScript buffer, writes fixed markup pieces around the inherited cell and
 * common-attribute fragments, and returns the buffer's text, so the buffer holds only the output
 * of the latest call. A checkbox's preset state comes from the id passed in, or, overriding that,
 * from whether its row value appears in primaryKeyValue.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import java.util.ArrayList;
import java.util.List;

import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class CheckBoxCol extends FlexGridCol {
	
	private int isCheckedPosition;
	
	private String isCheckedProperty;
	
	private String name;
	
	/**
	 * Row values whose checkboxes render in the preset state. The field may be null; see
	 * getPrimaryKeyValue.
	 */
	private List primaryKeyValue;
	
	
	public int getIsCheckedPosition() {
		return isCheckedPosition;
	}
	public String getIsCheckedProperty() {
		return isCheckedProperty;
	}
	public String getName() {
		return name;
	}
	public List getPrimaryKeyValue() {
		// A null list yields a new empty list on each call, so contains checks never throw. Items
		// added to that returned list are not stored.
		if(primaryKeyValue==null)return new ArrayList();
		return primaryKeyValue;
	}
	/**
	 * Renders the hidden-cell variant. It has no event markup and no row value, only the cell
	 * fragments plus the name attribute when one is set.
	 */
	public String outerHideCellHTML() {
		setHtmlScript(new StringBufferTool(new StringBuffer()));

		getHtmlScript().append(decryptString(""));
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decryptString(""));
		if ((getName() != null)) {
			getHtmlScript().append(decryptString(""));

			getHtmlScript().append(name);
			getHtmlScript().append("");
		}

		getHtmlScript().append(decryptString(""));
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append("");
		getHtmlScript().append(decryptString(""));

		return getHtmlScript().toString();
	}
	public String outerValueHTML(String rows,String id) {
		String value = "";
		// id must be non-null because equalsIgnoreCase is called on it. An id that matches none of
		// the cases leaves value empty.
		if (id.equalsIgnoreCase("")) {
			value = decryptString("");
		} else if (id.equalsIgnoreCase("")) {
			value = decryptString("");
		} else if (id.equalsIgnoreCase(decryptString(""))) {
			value = decryptString("");
		}
		
		// Membership of the row value in primaryKeyValue wins over any id-based choice above,
		// because this check runs afterwards and overwrites value.
		if(this.getPrimaryKeyValue().contains(rows))
		{
			value = decryptString("");
		}
		
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		
		getHtmlScript().append(decryptString(""));
		getHtmlScript().append(outerFixTdHTML());

		// Event markup is added only when it is neither null nor empty.
		if (getEventHTML() != null && !getEventHTML().equals("")) {
			getHtmlScript().append(getEventHTML());
		}
		getHtmlScript().append("");
		getHtmlScript().append(decryptString(""));

		if ((getName() != null)) {
			getHtmlScript().append(decryptString(""));

			getHtmlScript().append(name);
			getHtmlScript().append("");
		}

		getHtmlScript().append(decryptString(""));
		// The row value passes through ResponseUtils.filter before insertion, while name is
		// appended as given.
		getHtmlScript().append(ResponseUtils.filter(rows));
		getHtmlScript().append("");
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append(" ");
		getHtmlScript().append(value);
		getHtmlScript().append("");
		getHtmlScript().append(decryptString(""));
		return getHtmlScript().toString();
	}
	public void setIsCheckedPosition(int isCheckedPosition) {
		this.isCheckedPosition = isCheckedPosition;
	}
	public void setIsCheckedProperty(String isCheckedProperty) {
		this.isCheckedProperty = isCheckedProperty;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrimaryKeyValue(List primaryKeyValue) {
		this.primaryKeyValue = primaryKeyValue;
	}
	
	/**
	 * Lists the column's inherited and own settings as one string. Index and name each appear
	 * twice.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(decryptString(""));
		buffer.append(getWidth()).append(decryptString(""));
		buffer.append(getName()).append(decryptString(""));
		buffer.append(getIndex()).append(decryptString(""));
		buffer.append(getXml()).append(decryptString(""));
		buffer.append(getTabindex()).append(decryptString(""));
		buffer.append(getStyle()).append(decryptString(""));
		buffer.append(getIndex()).append(decryptString(""));
		buffer.append(getName()).append(decryptString(""));
		buffer.append(getEventHTML()).append(decryptString(""));
		buffer.append(getProperty()).append(decryptString(""));
		buffer.append(getPosition());
		return buffer.toString();
	}

	// XOR-decodes a string constant with a rotating five-value key.
	private static String decryptString(String str) {
		char[] array = str.toCharArray();
		// flag starts at 1 for two or more chars. Each loop pass then alternates between an end
		// check and XORing one char. For example, index 7 gives 7 % 5 = 2 and takes key 0x02.
		int len = array.length, flag = len <= 1 ? 0 : 0x1, i = 0;
		while (true)
			if (flag != 0) {
				if (i >= len)
					return new String(array);
				flag = 0x0;
			} else {
				array[i] = (char) (array[i] ^ (i % 5 == 0 ? 0x2d
						: i % 5 == 1 ? 0x55 : i % 5 == 2 ? 0x02 : i % 5 == 3 ? 0x6e : 0x6d));
				i++;
				flag = 0x1;
			}
	}
	
}
