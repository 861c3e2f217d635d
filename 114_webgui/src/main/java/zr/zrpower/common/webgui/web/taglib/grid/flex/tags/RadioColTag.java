/*
 * Column tag for a radio-button column in a flex grid. getColObject copies the inherited column
 * attributes and this tag's checked-state property and position into a new RadioCol. Event markup
 * and the enum collection are attached only while the shared counter is zero. The collection is
 * loaded from the page context only when the type matches a fixed value, compared without case.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.RadioCol;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;

/**
 * 选择按钮列项tag.
 */
public class RadioColTag extends FlexGridColTag {

	/**
	 * Property name passed unchanged to RadioCol as the checked-state property.
	 */
	private String isCheckedProperty;
	
	/**
	 * Position passed to RadioCol separately from the inherited column position.
	 */
	private int isCheckedPosition;

	public RadioColTag() {
		super();
	}

	/**
	 * Builds a new RadioCol on each call from the current tag attributes, so later attribute
	 * changes do not alter columns already returned.
	 */
	public Col getColObject() throws JspException {
		// 设置坐标
		RadioCol col = new RadioCol();
		col.setPosition(position);
		col.setIsCheckedPosition(this.isCheckedPosition);
		
		col.setWidth(getWidth());
		col.setIndex(getIndex());
		col.setXml(getXml());
		col.setStyle(getStyle());
		col.setStyleClass(getStyleClass());
		col.setType(getType());
		col.setFormat(getFormat());
		col.setProperty(getProperty());
		
		col.setIsCheckedProperty(this.isCheckedProperty);
		col.setName(getName());
		col.setEnumKey(getEnumKey());
		col.setEnumValue(getEnumValue());
		// The event markup and the collection lookup are skipped when counter is non-zero, so
		// those columns carry only the plain attributes.
		if (counter == 0) {
			col.setEventHTML(getEventHTML());
			if (getType() != null
					&& getType().equalsIgnoreCase(xorDecode(""))) {
				col.setEnumColleciton(RequestUtils
						.getCollection(pageContext, getEnumCollection(), null));
			}
		}
		return col;
	}

	
	public int getIsCheckedPosition() {
		return isCheckedPosition;
	}
	
	public String getIsCheckedProperty() {
		return isCheckedProperty;
	}
	
	public void setIsCheckedPosition(int position) {
		this.isCheckedPosition = position;
	}

	public void setIsCheckedProperty(String property) {
		this.isCheckedProperty = property;
	}

	private static Class radioColClass;

	// XORs each character with a repeating five-value key
	private static String xorDecode(String text) {
		// Same scheme as in the pager tag but with its own five-value key, so strings from one
		// class do not decode in the other.
		char[] chars = text.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 32;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 116;
				break;
			case 3:
				key = 37;
				break;
			default:
				key = 24;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars);
	}

}
