/*
 * Models one column of a flex grid, adding type, format, enumeration and delimiter settings to
 * what Col provides. The setters fill these settings in. outerValueHTML and outerHideCellHTML each
 * rebuild the column's markup in a fresh buffer from the inherited width, index, xml and style
 * values, and outerValueHTML also converts the value by type and HTML-escapes it. outerExcel
 * applies the same type dispatch to a POI HSSFCell, writing numbers for two tags and Unicode text
 * otherwise. String constants come from the private xorDecode6 helper.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.model;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.util.StringUtils;
import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.EnumConvert;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.FlexDateFormat;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.FlexNumberFormat;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.IConvert;
import zr.zrpower.common.webgui.web.taglib.grid.flex.support.IFormat;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.ExportHelper;
import zr.zrpower.common.webgui.web.taglib.util.CollectionTool;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

/**
 * This class provides properties and methods for grid-column.
 */
public class FlexGridCol extends Col {

	/**
	 * MESSAGE RESOURCES.
	 */
	private static MessageResources messageResources = MessageResources
			.getMessageResources(xorDecode6(""));


	/**
	 * Key and value field names passed to EnumConvert along with enumCollection whenever type
	 * selects enum conversion.
	 */
	private String enumKey;

	private String enumValue;

	/**
	 * Source entries for enum conversion, held as a plain Object and turned into an iterator by
	 * CollectionTool only when a value is converted.
	 */
	private Object enumCollection;

	/**
	 * When true, enum conversion uses the EnumConvert overload that also receives delimiter; when
	 * false, delimiter is not used at all.
	 */
	private boolean hasDelimiter = false;

	private String delimiter = "";

	/**
	 * Pattern handed unchanged to FlexDateFormat or FlexNumberFormat; it may be null.
	 */
	private String format;

	/**
	 * Defaults to true, so both HTML renderers add the extra nowrap fragment unless a caller turns
	 * it off.
	 */
	private boolean nowrap = true;

	/**
	 * Chooses the conversion branch in outerValueHTML and outerExcel, compared case-insensitively;
	 * null leaves the value unconverted, and an unmatched tag makes both methods throw
	 * WbBaseRuntimeException.
	 */
	private String type;

	/**
	 * Returns type: the type of collection for enumerate.
	 * 
	 * @return Object
	 */
	public Object getEnumColleciton() {
		return enumCollection;
	}

	/**
	 * Returns keyField: the name of key field.
	 * 
	 * @return String
	 */
	public String getEnumKey() {

		return enumKey;
	}

	/**
	 * Returns varField: the name of value field.
	 * 
	 * @return String
	 */
	public String getEnumValue() {

		return enumValue;
	}

	/**
	 * Returns format: the format of value column.
	 * 
	 * @return String
	 */
	public String getFormat() {

		return format;
	}

	/**
	 * Returns type: the type of value column.
	 * 
	 * @return String
	 */
	public String getType() {

		return type;
	}

	/**
	 * Returns nowrap: do not wrap value column.
	 * 
	 * @return boolean
	 */
	public boolean isNowrap() {

		return nowrap;
	}

	/**
	 * Builds the cell markup without a value or event markup, using the same width, index, xml and
	 * style checks as outerValueHTML. It replaces htmlScript with a new buffer first, so the
	 * result holds only this call's output.
	 */
	public  String outerHideCellHTML(){
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode6(""));
		if (this.nowrap){
			getHtmlScript().append(xorDecode6(""));
		}
		// Each optional fragment is written only when its value is neither null nor empty.
		if (getWidth()!=null && !getWidth().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getWidth()).append(xorDecode6("")).toString());
		}
		if (getIndex()!=null && !getIndex().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getIndex()).toString());
		}
		if (getXml()!=null && !getXml().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getXml()).append("").toString());
		}
		if (getStyle()!=null && !getStyle().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getStyle()).append("").toString());
		}
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode6(""));
		return getHtmlScript().toString();
	}
	/**
	 * 输出一个column的html代码
	 */
	public String outerValueHTML(String value) {
		// A fresh buffer per call keeps one row's output from being appended onto the previous
		// row's.
		setHtmlScript(new StringBufferTool(new StringBuffer()));
		getHtmlScript().append(xorDecode6(""));
		if (this.nowrap){
			getHtmlScript().append(xorDecode6(""));
		}
		if (getWidth()!=null && !getWidth().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getWidth()).append(xorDecode6("")).toString());
		}
		if (getIndex()!=null && !getIndex().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getIndex()).toString());
		}
		if (getXml()!=null && !getXml().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getXml()).append("").toString());
		}
		if (getStyle()!=null && !getStyle().equals("")){
			getHtmlScript().append(new StringBuffer().append(xorDecode6("")).append(getStyle()).append("").toString());
		}
		// Unlike outerHideCellHTML, this method appends the event markup, verbatim, just before
		// the opening part is closed.
		if (getEventHTML()!=null && !getEventHTML().equals("")){
			getHtmlScript().append(getEventHTML());
		}
		getHtmlScript().append("");
		getHtmlScript().append(xorDecode6(""));
		// Null or empty values skip conversion entirely and leave the cell content empty.
		if (value !=null && !value.equals("")){
			if (type != null){
				
				if(type.equalsIgnoreCase(xorDecode6(""))){
					IConvert cvt = new EnumConvert();		
					if(!isHasDelimiter()){
						value = cvt.convert(value, enumKey, enumValue, CollectionTool.toIterator(enumCollection));
					}else{
						value = cvt.convert(value, enumKey, enumValue, CollectionTool.toIterator(enumCollection),this.getDelimiter());
					}
				}else{
					if(type.equalsIgnoreCase(xorDecode6(""))){
						IFormat dft = new FlexDateFormat();
						dft.setFormat(getFormat());
						value = dft.format(value);
					}else{
						if(type.equalsIgnoreCase(xorDecode6("")) || type.equalsIgnoreCase(xorDecode6("")) || 
								type.equalsIgnoreCase(xorDecode6(""))){
							// The three numeric tags share FlexNumberFormat, which receives the
							// tag itself through setDataType along with the pattern.
							IFormat dft = new FlexNumberFormat();
							dft.setDataType(type);
							dft.setFormat(getFormat());
							value = dft.format(value);	
						}else if(getType().equalsIgnoreCase(xorDecode6(""))){
							// Parses as a double and truncates toward zero, so "3.7" becomes "3"
							// and "-2.9" becomes "-2". A non-numeric value makes Double.valueOf
							// throw NumberFormatException.
							int t = Double.valueOf(value).intValue();
							value = String.valueOf(t);
						}else{
            
							// Any other tag is rejected; the message text is looked up in
							// messageResources with the tag as its argument.
							throw new WbBaseRuntimeException(messageResources.getMessage(xorDecode6(""),
									type));
						}
					}
				}
			}
			// Escaping happens after conversion, so enum labels and formatted text are encoded
			// too: "a<b" is written as "a&lt;b". The same escaped text is then appended twice,
			// once on each side of a constant.
			String text = escapeHtml(value);
			getHtmlScript().append(xorDecode6(""));
			getHtmlScript().append(text);
			getHtmlScript().append(xorDecode6(""));
			this.getHtmlScript().append(text);
		}else{
			this.getHtmlScript().append("");
		}		
		getHtmlScript().append(xorDecode6(""));
		getHtmlScript().append(xorDecode6(""));
		return getHtmlScript().toString();
	}

	/**
	 * Sets enumColleciton: the type of collection for enumerate.
	 * 
	 * @param enumColleciton
	 *            The enumcolleciton to set
	 */
	public void setEnumColleciton(Object enumColleciton) {

		this.enumCollection = enumColleciton;
	}

	/**
	 * Sets keyField: The keyField to set.
	 * 
	 * @param keyField
	 *            The keyField to set
	 */
	public void setEnumKey(String keyField) {

		this.enumKey = keyField;
	}

	/**
	 * Sets labelField: the name of value field.
	 * 
	 * @param labelField
	 *            The labelField to set
	 */
	public void setEnumValue(String labelField) {

		this.enumValue = labelField;
	}

	/**
	 * Sets format: the format of value column.
	 * 
	 * @param format
	 *            The format to set
	 */
	public void setFormat(String format) {

		this.format = format;
	}

	/**
	 * Sets nowrap: do not wrap the content of column.
	 * 
	 * @param nowrap
	 *            The nowrap to set
	 */
	public void setNowrap(boolean nowrap) {

		this.nowrap = nowrap;
	}

	/**
	 * Sets type: the type of value column.
	 * 
	 * @param type
	 *            The type to set
	 */
	public void setType(String type) {

		this.type = type;
	}

	public String getDelimiter() {

		return delimiter;
	}

	public void setDelimiter(String delimiter) {

		this.delimiter = delimiter;
	}

	public boolean isHasDelimiter() {

		return hasDelimiter;
	}

	public void setHasDelimiter(boolean hasDelimiter) {

		this.hasDelimiter = hasDelimiter;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		// Joins the inherited and local settings with constant separators; StringBuffer appends
		// null fields as the text null, so unset values show up as null.
		StringBuffer rtn = new StringBuffer();
		rtn.append(xorDecode6(""));
		rtn.append(new StringBuffer().append(getWidth()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getIndex()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getXml()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getTabindex()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getStyle()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getIndex()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getName()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getEventHTML()).append(xorDecode6(""))
				.toString());

		rtn.append(new StringBuffer().append(getProperty()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(getPosition()).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(type).append(xorDecode6(""))
				.toString());
		rtn.append(new StringBuffer().append(format).append(xorDecode6(""))
				.toString());
		rtn.append(enumKey);
		return rtn.toString();
	}

	/**
	 * Converts or formats the value according to the column type and writes it into the cell.
	 * 
	 * @param value
	 * @param cell
	 */
	public void outerExcel(String value, HSSFCell cell) {

		// Conversion mirrors outerValueHTML, but the result is stored in the cell rather than
		// returned as markup.
		if (value != null && !value.equals("")) {
			getHtmlScript().append(xorDecode6(""));
			if (type != null) {
				if (type.equalsIgnoreCase(xorDecode6(""))) {
					IConvert cvt = new EnumConvert();
					if (isHasDelimiter()) {
						value = cvt.convert(value, enumKey, enumValue, CollectionTool
								.toIterator(enumCollection), this.getDelimiter());
					} else {
						value = cvt.convert(value, enumKey, enumValue, CollectionTool
								.toIterator(enumCollection));
					}
				} else if (type.equalsIgnoreCase(xorDecode6(""))) {
					IFormat dft = new FlexDateFormat();
					dft.setFormat(getFormat());
					value = dft.format(value);
				} else {
					if (type.equalsIgnoreCase(xorDecode6(""))
							|| type.equalsIgnoreCase(xorDecode6(""))
							|| type.equalsIgnoreCase(xorDecode6(""))) {
						IFormat dft = new FlexNumberFormat();
						dft.setDataType(type);
						dft.setFormat(getFormat());
						value = dft.format(value);
						// For one numeric tag, the character FlexNumberFormat reports from
						// getSeparator is stripped from the formatted text. If that separator were
						// ',', "1,234" would become "1234".
						if (type.equalsIgnoreCase(xorDecode6(""))) {
							char seprator = ((FlexNumberFormat) dft).getSeparator();
							value = StringUtils.replace(value, (new Character(seprator))
									.toString(), "");
						}
					} else if (!getType().equalsIgnoreCase(xorDecode6(""))) {
            
						throw new WbBaseRuntimeException(messageResources.getMessage(xorDecode6(""),
								type));
					}
				}
			}
		}
		// Two tags are written as numeric cells. The first is truncated to int through Double, so
		// "12.9" is stored as 12, and the second is stored as a double. Everything else, including
		// null or empty values, is stored as text through ExportHelper.getUnicode.
		if (value != null && !value.equals("") && type != null && type.equalsIgnoreCase(xorDecode6(""))) {
			int t = Double.valueOf(value).intValue();
			cell.setCellValue(t);
		} else if (value != null && !value.equals("") && type != null && type.equalsIgnoreCase(xorDecode6(""))) {
			double d = Double.valueOf(value).doubleValue();
			cell.setCellValue(d);
		} else {
			cell.setCellValue(ExportHelper.getUnicode(value));
		}
	}


	/**
	 * Encodes a plain text value for output in HTML content or attributes.
	 */
	private static String escapeHtml(String text) {
		// Capacity starts at the input length and grows as entities are added. For example, Tom &
		// 'Jerry' becomes Tom &amp; &#39;Jerry&#39;. Only these five characters are replaced; all
		// others are copied as they are.
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Decodes an encoded string constant with a repeating five-key XOR.
	 */
	private static String xorDecode6(String input){
		// Each character is XORed with one of five keys chosen by its position modulo 5. Positions
		// 0, 5 and 10 share the key 127, positions 1 and 6 share 58, and so on. Applying the same
		// keys again restores the input, so the routine is its own inverse.
		char[] array = input.toCharArray();
		int n = array.length;
		int i = 0;
		do {
			char c = array[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 127);
				break;
			case 1:
				c = (char) (c ^ 58);
				break;
			case 2:
				c = (char) (c ^ 99);
				break;
			case 3:
				c = (char) (c ^ 126);
				break;
			default:
				c = (char) (c ^ 105);
				break;
			}
			array[i] = c;
			i++;
		} while (i < n);
		return new String(array);
	}

}
