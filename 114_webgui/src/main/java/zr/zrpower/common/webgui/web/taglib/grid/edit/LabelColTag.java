/*
 * Tag handler that builds a LabelCol from its attributes. getColObject walks a collection found in
 * the page context. For each item it reads a key property and a label property, and it fills the
 * column's label map with key to label. prepareFocusEvents writes the blur and focus handler
 * attributes, and it forces the field to read-only unless the type attribute matches one
 * particular value.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;

public class LabelColTag extends ColTag {
	private static MessageResources messageResources = MessageResources.getMessageResources(decodeString(""));
	/**
	 * 缺省值
	 */
	private String value = null;

	/**
	 * 标签集合，使用时注意控制范围
	 */
	private String collection = null;

	/**
	 * 显示标签的字段，带前缀时去掉前缀后取值
	 */
	private String labelProperty = null;

	/**
	 * 绑定的标签关键字，该关键字为属性
	 */
	private String labelKey = null;

	/**
	 * 字段类型
	 */
	private String type = null;

	public LabelColTag() {
		super();
	}

	/**
	 * Only value is cleared here; collection, labelKey, labelProperty and type keep whatever was
	 * last set.
	 */
	public void release() {
		super.release();
		value = null;
	}

	/**
	 * Throws JspException when a collection is requested but cannot be resolved to an iterator.
	 */
	public Col getColObject() throws JspException{
		boolean enabledFlag = EditGridTag.enabledFlag;
		Map labmap = new HashMap();
		LabelCol col = new LabelCol();
		col.setWidth(getWidth());
		col.setIndex(getIndex());
		col.setXml(getXml());
		String name = getName();
		// Outside enabled mode, a missing name falls back to the property, and the lookup below
		// then runs only if collection is non-null.
		if (!enabledFlag) {
			if (name == null)
				this.setName(getProperty());
			name = getCollection();
		}
		if (name != null) {
			Iterator it = RequestUtils
					.getIterator(pageContext, collection, null);
			if (it == null) {
				JspException e = new JspException(getMessages().getMessage(
						decodeString(""), collection.toString()));
				throw e;
			}
			while (it.hasNext()) {
				Object obj = it.next();
				// In enabled mode the method returns at the first item, with only width, index and
				// xml set on the column.
				if(enabledFlag) return col;
				Object lk = getLabelKey();
				// A key starting with Constants.SYMBOL has that first character stripped before
				// the property lookup. A missing property value becomes the empty string.
				if (((String) lk).startsWith(Constants.SYMBOL))
					lk = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(
							obj, getLabelKey().substring(1));
				else
					lk = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(obj,
							getLabelKey());
				if (lk == null)
					lk = "";
				// Without a labelProperty, the resolved key also serves as the label, so the map
				// entry is key to key.
				Object lp = getLabelProperty();
				if (lp != null)
					if (getLabelProperty().startsWith(Constants.SYMBOL))
						lp = PropertyUtilFactory.getInstance(decodeString(""))
								.getObjectByKey(obj,
										getLabelProperty().substring(1));
					else
						lp = PropertyUtilFactory.getInstance(decodeString("")).getObjectByKey(obj,
								this.labelProperty);
				else
					lp = lk;
				if (lp == null)
					lp = "";
				// Items that share a key overwrite one another, so the last item in the collection
				// wins.
				labmap.put(lk.toString(), lp.toString());
			}
		}
		// The column name is the grid's property followed by this tag's name.
		col.setName(getBaseGridTag().getProperty() + "" + getName());
		col.setProperty(getProperty());
		col.setStyle(this.getStyle());
		col.setStyleClass(getStyleClass());
		col.setTabindex(getTabindex());
		col.setEventHTML(getEventHTML());
		col.setDefaultValue(value);
		col.setLabelMap(labmap);
		return col;
	}

	/**
	 * The focus branch reads readonly before it may be overwritten below. Only the final read-only
	 * check sees the forced value.
	 */
	protected void prepareFocusEvents(StringBuffer results) {
		String publicHandler = Global.getString(decodeString(""));
		if (onblur != null) {
			results.append(decodeString(""));
			results.append(getOnblur());
			results.append("");
		} else {
			results.append(decodeString(""));
			results.append("");
		}
		if (onfocus != null && !decodeString("").equalsIgnoreCase(readonly)) {
			results.append(decodeString(""));
			results.append(publicHandler);
			results.append(decodeString(""));
			results.append(getOnfocus());
			results.append("");
		} else if (!decodeString("").equalsIgnoreCase(readonly)) {
			results.append(decodeString(""));
			results.append(publicHandler);
			results.append(decodeString(""));
			results.append("");
		} else {
			results.append(decodeString(""));
			results.append("");
		}
		if (disabled.equalsIgnoreCase(decodeString("")))
			results.append(decodeString(""));
		// Unless type is set and matches the expected value, readonly is replaced, and that
		// replaced value decides the last append.
		if (getType() == null || !getType().equals(decodeString(""))) {
			setReadonly(decodeString(""));
		}
		if (readonly.equalsIgnoreCase(decodeString("")))
			results.append(decodeString(""));
	}

	/**
	 * @return Returns the collection.
	 */
	public String getCollection() {
		return collection;
	}

	/**
	 * @param collection
	 *            The collection to set.
	 */
	public void setCollection(String collection) {
		this.collection = collection;
	}

	/**
	 * @return Returns the labelKey.
	 */
	public String getLabelKey() {
		return labelKey;
	}

	/**
	 * @param labelKey
	 *            The labelKey to set.
	 */
	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	/**
	 * @return Returns the labelProperty.
	 */
	public String getLabelProperty() {
		return labelProperty;
	}

	/**
	 * @param labelPropert
	 *            The labelProperty to set.
	 */
	public void setLabelProperty(String labelPropert) {
		this.labelProperty = labelPropert;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            The type to set.
	 */
	public void setType(String type) {
		this.type = type;
	}

	private static String decodeString(String invar) {
		char[] invarChars = invar.toCharArray();
		int charslenght = invarChars.length;
		// XOR each char with a key cycling over five values
		int i = 0;
		do {
            invarChars[i] ^= i%5==0?111:(i%5==1?4:(i%5==2?82:(i%5==3?77:31)));
			i++;
		} while (i < charslenght);
		return new String(invarChars);
	}

}
