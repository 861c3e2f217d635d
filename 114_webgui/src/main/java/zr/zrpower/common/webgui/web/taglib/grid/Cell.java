/*
 * Abstract base for a grid cell. It holds style attributes, an id name, a text value and the
 * TableRow it belongs to, and subclasses render it through outHTML. outExcel writes nothing unless
 * a subclass overrides it. Each cell gets its own StringBufferTool when it is created, for
 * building HTML script. toString lists the attributes with decoded separator text between them.
 */
package zr.zrpower.common.webgui.web.taglib.grid;

import org.apache.poi.hssf.usermodel.HSSFCell;

import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public abstract class Cell  {
	private String css;

	private String width;

	private String font;

	/** 标签字体大小 **/
	private String fontSize;

	/** 标签字体颜色 **/
	private String color;

	/** 指定id属性 **/
	private String name;
	
	private String value;

	/**
	 * Back-reference to the owning row, marked transient so it is skipped when a serializable
	 * subclass is written out.
	 */
	private transient TableRow parent;
	
	/**
	 * Created per instance, so two cells share a buffer only if setHtmlScript hands both of them
	 * the same one.
	 */
	private StringBufferTool htmlScript = new StringBufferTool(new StringBuffer());

	public Cell() {
		super();
	}
	public abstract String outHTML() ;
	
	/**
	 * A no-op by default, so a subclass that does not override it leaves the Excel cell untouched.
	 */
	public void outExcel(HSSFCell cell){
		
	}
	
	public String getColor() {
		return color;
	}

	public String getCss() {
		return css;
	}

	public String getFont() {
		return font;
	}

	public String getFontSize() {
		return fontSize;
	}

	public StringBufferTool getHtmlScript() {
		return htmlScript;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getWidth() {
		return width;
	}

	public TableRow getParent() {
		return parent;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCss(String css) {
		this.css = css;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	public void setHtmlScript(StringBufferTool htmlScript) {
		this.htmlScript = htmlScript;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setParent(TableRow parent) {
		this.parent = parent;
	}
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(decode(""));
		
		// Unset attributes appear as the text "null", because StringBuffer.append writes null that
		// way.
		sb.append(new StringBuffer().append(this.css).append(decode("")).toString());
		sb.append(new StringBuffer().append(this.width).append(decode("")).toString());
		sb.append(new StringBuffer().append(this.font).append(decode("")).toString());
		sb.append(new StringBuffer().append(this.fontSize).append(decode("")).toString());
		sb.append(new StringBuffer().append(this.color).append(decode("")).toString());
		sb.append(new StringBuffer().append(this.name).append(decode("")).toString());
		
		// The value comes last with no trailing separator, and a null value also prints as "null".
		sb.append(this.value);
		return sb.toString();
		
	}
	
	// XORs every char with a repeating five-char key
	private static String decode(String string) {
		char[] chars = string.toCharArray();
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ (i % 5 == 1 ? '1' : (i % 5 == 2 ? '\20'
					: (i % 5 == 3 ? '9' : (i % 5 == 4 ? 'D' : 'x')))));
			i++;
		} while (i < chars.length);
		return new String(chars);
	}

	
}
