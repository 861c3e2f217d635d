/*
 * A JSP input tag that writes a year-and-month picker to the page: doStartTag takes the year and
 * month from the tag's stored date, then writes the markup from outScript followed by the script
 * from outjs. outScript picks the initial value in order: the tag's value attribute, then a bean
 * property read through getValueByProperty, then the year and month joined together. A
 * six-character property value also replaces the year and month that the later fragments embed.
 * Every literal fragment is passed through decodeString2 before output.
 */
package zr.zrpower.common.webgui.web.taglib.date;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.beanutil.PropertyUtilFactory;
import zr.zrpower.common.webgui.web.taglib.html.BaseInputTag;
import zr.zrpower.common.webgui.web.taglib.util.Constants;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * <p>
 * Title: 年月日期选择标签
 * </p>
 *
 */
public class YearMonthTag extends BaseInputTag {

	/**
	 * 消息资源
	 */
	private static MessageResources messageResources = MessageResources
		.getMessageResources(decodeString2(""));


	/**
	 * element的名称
	 */
	private String elementName = null;// 传入

	private String year;

	private String month;

	private String beanName = Constants.BEAN_KEY;

	/**
	 * Set when the tag object is created, so doStartTag reports the year and month of that moment,
	 * not of each call.
	 */
	private Date date = new Date();

	private GregorianCalendar calendar = new GregorianCalendar();

	public int doStartTag() throws JspException {
		// Calendar months are zero-based, so one is added, e.g. March gives 2 and is stored as
		// "3".
		this.calendar.setTime(date);
		this.year = String.valueOf(calendar.get(Calendar.YEAR));
		this.month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		if (calendar.get(Calendar.MONTH) + 1 < 10) {
			this.month = "" + this.month;
		}
		// Markup goes out before the script, and the body is then buffered.
		ResponseUtils.write(pageContext, outScript());
		ResponseUtils.write(pageContext, outjs());
		return EVAL_BODY_BUFFERED;
	}

	/**
	 * 释放任何获取资源
	 */
	public void release() {
		super.release();
	}

	/**
	 * 返回 html tag
	 * 
	 * @return
	 * @throws JspException
	 */
	protected String outScript() throws JspException {
		StringBufferTool buf = new StringBufferTool(new StringBuffer());
		buf.appendln(decodeString2(""));
		buf.appendln(decodeString2(""));
		if (this.elementName != null) {
			buf.append(decodeString2("")
				+ this.elementName
				+ "");
		}
		buf.append(decodeString2(""));
		// The value attribute wins, and its text is escaped with ResponseUtils.filter before it is
		// written.
		Object value = getValue();
		if (value != null) {
			buf.append(ResponseUtils.filter(getValue()));
		} else {
			value = getProperty();
			if (value != null) {
				value = getValueByProperty();
				// Only six-character values are split, e.g. "202407" sets year "2024" and month
				// "07", and parseInt turns that into "7". A non-numeric month throws
				// NumberFormatException. Other lengths are written unchanged and leave the year
				// and month from doStartTag.
				if (value.toString().length() == 6) {
					year = value.toString().substring(0, 4);
					month = value.toString().substring(4, 6);
					month = String.valueOf(Integer.parseInt(month));
				}
				buf.append(ResponseUtils.filter(value.toString()));
			} else {
				// 使用当前系统日期
				buf.appendln("" + year + month);
			}
		}
		buf.append(decodeString2(""));
		buf.appendln(decodeString2(""));
		buf
			.appendln(decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2(""));
		buf
			.appendln(decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2(""));
		buf.appendln(decodeString2(""));
		// These year and month values come from doStartTag, or from the property split above when
		// it applied.
		buf
			.appendln(decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ year
				+ decodeString2("")
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ month
				+ decodeString2("")
				+ this.elementName
				+ decodeString2("")
				+ decodeString2("")
				+ decodeString2(""));
		buf.appendln(decodeString2(""));
		String tag = buf.toString();
		return tag;
	}	

	/**
	 * 默认标签
	 * 
	 * @return
	 */
	protected String outjs() {
		StringBufferTool buf = new StringBufferTool(new StringBuffer());
		buf.appendln(decodeString2(""));
		buf.appendln(decodeString2("")
			+ elementName
			+ decodeString2("")
			+ elementName
			+ decodeString2(""));
		buf.appendln(decodeString2(""));
		return buf.toString();
	}

	/**
	 * 通过属性名，调用方法returns属性值
	 * 
	 * @return
	 * @throws JspException
	 */
	protected Object getValueByProperty() throws JspException {
		// A missing bean stops rendering with a JspException whose message carries the bean name.
		Object beanm = RequestUtils.lookup(pageContext, this.beanName, null);
		if (beanm == null) {
			throw new JspException(messageResources.getMessage(
				decodeString2(""), this.beanName));
		}

		Object rtevalue = null;// 调用方法的返回值
		// When the property starts with Constants.SYMBOL, that first character is dropped before
		// the key lookup.
		if (this.getProperty().startsWith(Constants.SYMBOL)) {
			rtevalue = PropertyUtilFactory.getInstance(decodeString2(""))
				.getObjectByKey(beanm,
					this.getProperty().substring(1));
		} else {
			rtevalue = PropertyUtilFactory.getInstance(decodeString2(""))
				.getObjectByKey(beanm, this.getProperty());
		}

		// A null result becomes "", so outScript can call toString safely, and the length check
		// then skips the split.
		if (rtevalue == null) {
			rtevalue = "";
		}

		return rtevalue;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	/**
	 * The tag's name attribute is stored as elementName, which is the identifier repeated
	 * throughout the generated output.
	 */
	public String getName() {
		return elementName;
	}

	public void setName(String name) {
		this.elementName = name;
	}

	/**
	 * Each character is XORed with one of five fixed characters chosen by its index mod 5. Because
	 * XOR reverses itself, applying the method twice gives back the input.
	 */
	private static String decodeString2(String sourceCode) {
		char[] achar = sourceCode.toCharArray();
		for (int i = 0, j = achar.length; i < j; i++) {
			switch (i % 5) {
			case 0:
				achar[i] = (char) (achar[i] ^ '\r');
				break;
			case 1:
				achar[i] = (char) (achar[i] ^ '\034');
				break;
			case 2:
				achar[i] = (char) (achar[i] ^ '&');
				break;
			case 3:
				achar[i] = (char) (achar[i] ^ '!');
				break;
			default:
				achar[i] = (char) (achar[i] ^ '.');
				break;
			}
		}

		return new String(achar);

	}
	
	
	
	//类加密变量
    static Class cachedClass;
    //类加密变量
    public static int outputCount;
}
