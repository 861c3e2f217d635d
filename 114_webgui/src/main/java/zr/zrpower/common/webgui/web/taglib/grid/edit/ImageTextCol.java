/*
 * Renders a grid column that carries an image path plus click and double-click values alongside
 * its text. outerHideCellHTML builds the header cell from the fixed Col fragments, the
 * default-value fragment from outerChangeHTML and each non-empty image attribute. outerValueHTML
 * builds a row cell from the filtered xml and the same three attributes.
 * ImageTextColTag.getColObject copies the attributes in, and both render methods start a fresh
 * html script buffer.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class ImageTextCol extends Col{

	/**
	 * Image path and name; null or empty leaves its fragment out of both header and row markup.
	 */
	private String imageUrl;

	private String imageClick;

	private String imageDbclick;

	/**
	 * Value kept while setting and holding the cell value, rendered only by outerChangeHTML.
	 */
	private String defaultValue;
	public String outerHideCellHTML() {

		setHtmlScript(new StringBufferTool(
			new StringBuffer()));
		//输出列
		getHtmlScript().append(
			"");
		getHtmlScript().append(outerFixTdHTML());
		getHtmlScript().append("");
		getHtmlScript().append(
			"");
		getHtmlScript().append(outerFixComHTML());
		getHtmlScript().append(outerChangeHTML());
		getHtmlScript().append("");
		getHtmlScript().append("");
		// Each image attribute is tested for null and empty on its own, so any subset may appear,
		// in the order url, click, double-click.
		if (imageUrl != null && !imageUrl.equals("")) {
		  getHtmlScript().append("" + imageUrl + "");
		}
		if (imageClick != null && !imageClick.equals("")) {
		  getHtmlScript().append("" + imageClick + "");
		}
		if (imageDbclick != null && !imageDbclick.equals("")) {
		  getHtmlScript().append("" + imageDbclick + "");
		}
		getHtmlScript().append("");
		getHtmlScript().append("");
		getHtmlScript().append("");
		return getHtmlScript().toString();

	}

	public String outerValueHTML(String xml) {
		boolean editable = EditGridTag.enabledFlag;

			setHtmlScript(new StringBufferTool(
				new StringBuffer()));
			//输出列
			getHtmlScript().append(
				"");
			getHtmlScript().append(outerFixTdHTML());
			getHtmlScript().append("");
			getHtmlScript().append(
				"");
			getHtmlScript().append(outerFixComHTML());
			String stringValue = getProperty();
			// With the flag off, the filtered xml is added only for a non-empty property and the
			// closing fragments follow either way; stringValue is then reused as a cursor over
			// imageUrl, imageClick and imageDbclick.
			if (!editable) {
				if (stringValue != null) {
					if (!stringValue.equals("")) {
						getHtmlScript().append("" +
								ResponseUtils.filter(xml) + "");
					}
					getHtmlScript().append("");
					getHtmlScript().append(
						"");
					stringValue = imageUrl;
				}
				else {
					getHtmlScript().append("");
					getHtmlScript().append(
						"");
					stringValue = imageUrl;
				}
			}
			// Each block writes the current attribute if it is non-empty and moves the cursor to
			// the next one even when it was null; for example, imageUrl a.gif, imageClick null and
			// imageDbclick show() write a.gif, skip the click, then write show().
			if (!editable) {	
				if (stringValue != null) {
					if(!editable && !stringValue.equals("")) {
					  getHtmlScript().append("" +
						stringValue + "");
					}
					stringValue = imageClick; 
				}
				else {
			    stringValue = imageClick;
				}
			}
			if (!editable) {
				if (stringValue != null) {
					
					if (!editable && !stringValue.equals("")) {
					  getHtmlScript().append("" +
					    stringValue + "");
					}
					stringValue = imageDbclick; 
				}
				else {
			    stringValue = imageDbclick;
				}
			}
			if (!editable) {
				if (stringValue != null) {
					
					if (!editable && !stringValue.equals("")) {
					  getHtmlScript().append("" +
					    stringValue + "");
					}
				}
				getHtmlScript().append("");
				getHtmlScript().append("");
				getHtmlScript().append("");
				stringValue = getHtmlScript().toString();
			}
			return stringValue;
		
	}

	/**
	 * 得到设置和保持value时的原始值
	 * @return 原始值
	 */
	public String outerChangeHTML() {
		// Builds into a local buffer rather than the shared html script, and returns the empty
		// string when defaultValue is null or empty.
		StringBufferTool sb = new StringBufferTool(new StringBuffer());
		if( defaultValue != null && !defaultValue.equals("") ) {
		sb.append("" + defaultValue + "");
		}
		return sb.toString();
	}

	/**
	 * 取得图片明细的URL地址
	 * @return 图片明细的URL地址
	 */
	public String getImageClick(){
		return this.imageClick;
	}

	/**
	 * 取得双击图片的URL地址
	 * @return 双击图片的URL地址
	 */
	public String getImageDbclick() {
		return this.imageDbclick;
	}

	/**
	 * 取得图片的路经和图片的名称
	 * @return 图片的路经和图片的名称
	 */
	public String getImageUrl() {
		return this.imageUrl;
	}


	/**
	 * 设置图片明细的URL地址
	 * @param imageClick String
	 */
	public void setImageClick(String imageClick) {
		this.imageClick = imageClick;
	}

	/**
	 * 设置双击图片的URL地址
	 * @param imageDbclick String
	 */
	public void setImageDbclick(String imageDbclick) {
		this.imageDbclick = imageDbclick;
	}

	/**
	 * 设置图片的路经和图片的名称
	 * @param imageUrl String
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * 取得设置和保持value时的原始值
	 * @return 原始值
	 */
	public String getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * 设置设置和保持value时的原始值
	 * @param defaultValue String
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
