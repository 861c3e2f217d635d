/*
 * Writes a field holding a value, then searches a collection for the element whose key matches
 * that value and takes its label as the text to show. doStartTag resolves the value from the value
 * attribute or else from the bound property, and writes a first tag with the name and filtered
 * value. It then walks the collection from RequestUtils, comparing each element's labelKey
 * property to the value without regard to case. When the type matched a fixed string at the start,
 * the tag changes its own type, name and value and lets BaseFieldTag render. Otherwise it writes
 * the resolved text.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;

public class HiddenCollectionTag extends BaseFieldTag {

	/**
	 * Name passed to RequestUtils.getIterator to find the collection in page scope.
	 */
	private String collection = null;

	/**
	 * Property read from each element to give the displayed text. When null, the matching key
	 * itself is used.
	 */
	private String labelProperty = null;

	/**
	 * Property read from each element and compared with the value.
	 */
	private String labelKey = null;

	public HiddenCollectionTag() {
		super();
	}

	public int doStartTag() throws JspException {

		boolean skip = BaseHandlerTag.skipFlag;
		// Captures the type test before the local type is cleared, and chooses the final branch
		// below.
		boolean flag = false;

		String type = getType();

		if (!skip) {
			if (type != null && getType().equals(decodeText("")))
				flag = true;
			type = "";
		}

		String realValue;
		Object valueObj = getValue();
		// An explicit value wins. Otherwise the bound property is used, and a null result becomes
		// an empty string when skip is false.
		if (!skip && valueObj != null) {
			realValue = getValue();
		} else {
			if (!skip) {
				valueObj = getValueByProperty();
			}
			realValue = (skip || valueObj != null) ? valueObj
					.toString() : "";
		}

		StringBuffer sb = new StringBuffer(decodeText(""));

		sb.append(decodeText(""));

		sb.append(getName());

		sb.append("");

		sb.append(decodeText(""));

		sb.append(ResponseUtils.filter(realValue));

		sb.append(decodeText(""));

		ResponseUtils.write(pageContext, sb.toString());

		if (skip || getCollection() != null) {
			Iterator iterator = RequestUtils.getIterator(pageContext,
					collection, null);

			// A collection name that resolves to nothing ends the tag with a JspException naming
			// the collection.
			if (iterator == null)
				throw new JspException(BaseInputTag.getMessages().getMessage(
						decodeText(""),
						collection.toString()));

			Object labelptr = null;
			Object optptr = null;
			Object valptr = null;

			Object obj = null;

			// Only the first match changes realValue and ends the loop. If nothing matches, the
			// resolved value is kept.
			while (iterator.hasNext()) {

				obj = iterator.next();

				if (!skip) {

					// A key that starts with Constants.SYMBOL is looked up without its first
					// character. Other keys are used as given.
					labelptr = ((String) (this.getLabelKey()))
							.startsWith(Constants.SYMBOL) ? PropertyUtilFactory
							.getInstance(decodeText("")).getObjectByKey(obj,
									(this.getLabelKey()).substring(1))
							: PropertyUtilFactory.getInstance(decodeText(""))
									.getObjectByKey(obj,
											this.getLabelKey());
				} else {
					labelptr = this.getLabelKey();
				}
				// A null lookup becomes an empty string, so the toString comparison below cannot
				// fail on it.
				labelptr = (labelptr != null) ? labelptr : "";

				if (!skip) {
					optptr = (this.getLabelProperty() != null) ? ((((String) (this
							.getLabelProperty())).startsWith(Constants.SYMBOL)) ? PropertyUtilFactory
							.getInstance(decodeText("")).getObjectByKey(obj,
									(this.getLabelProperty()).substring(1))
							: PropertyUtilFactory.getInstance(decodeText(""))
									.getObjectByKey(obj,
											this.labelProperty))
							: labelptr;
				} else {
					optptr = this.getLabelProperty();
				}

				if (!skip) {
					// insured that the object is not null
					optptr = (optptr != null) ? optptr : "";

					// the matching entry's label replaces the displayed value
					if ((labelptr.toString()).equalsIgnoreCase(realValue)) {
						realValue = optptr.toString();
						break;
					}
				} else {
					// With skip set, the first element ends the loop, and its labelProperty text
					// replaces the value.
					realValue = optptr.toString();
					break;
				}
			}
		}

		// Without the flag, the filtered text is written as it is. With the flag, rendering passes
		// to BaseFieldTag, and the value returned by super.doStartTag is ignored.
		if (!flag) {
			ResponseUtils.write(pageContext, ResponseUtils.filter(realValue));
			return EVAL_BODY_BUFFERED;
		} else {
			// Change the type and let the superclass render the field
			setType(decodeText(""));
			// The setters change this instance's own attributes, so the new type, the suffixed
			// name and the value stay until they are set again or released.
			setName(new StringBuffer().append(getName())
					.append(decodeText("")).toString());
			setValue(realValue);

			super.doStartTag();
		}

		return EVAL_BODY_BUFFERED;
	}

	/**
	 * Only collection and labelProperty are reset here. The other fields are cleared by
	 * BaseFieldTag.release.
	 */
	public void release() {
		super.release();
		collection = null;
		labelProperty = null;
	}

	public String getCollection() {
		return collection;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public String getLabelProperty() {
		return labelProperty;
	}

	public void setLabelProperty(String labelValue) {
		this.labelProperty = labelValue;
	}

	public String getLabelKey() {
		return labelKey;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	/**
	 * Keys by index modulo 5 are 45, 31, 103, 57 and 115. For example, index 8 gives remainder 3,
	 * so key 57.
	 */
	private static String decodeText(String text) {
		int value = 120;

		char[] aryChar = text.toCharArray();
		int len = aryChar.length;

		for (int i = 0; i < len; ++i) {
			switch (i % 5) {
			case 0:
				value = 45;
				break;

			case 1:
				value = 31;
				break;

			case 3:
				value = 57;
				break;

			case 2:
				value = 103;
				break;

			case 4:
			default:
				value = 115;
				break;
			}

			aryChar[i] = (char) (aryChar[i] ^ value);
		}

		return new String(aryChar);
	}

}
