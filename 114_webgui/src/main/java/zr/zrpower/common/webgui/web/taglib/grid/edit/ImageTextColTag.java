/*
 * JSP tag handler for an image-text column. It holds the image path, click, double-click and
 * default-value attributes and hands them, with the common ColTag attributes, to a new
 * ImageTextCol in getColObject. It also overrides the focus-event markup, branching on the static
 * EditGridTag.enabledFlag together with the inherited onblur, onfocus, readonly and disabled
 * fields.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;

public class ImageTextColTag extends ColTag {

  private String imageUrl = null;
  private String imageClick = null;
  private String imageDbclick = null;
  private String defaultValue = null;

  public ImageTextColTag() {
  }

  /**
   * 清除此对象的各属性值
   */
  public void release() {
    // Base attributes are cleared first, then the four image attributes, so a reused handler
    // starts without earlier values.
    super.release();
    imageUrl = null;
    imageClick = null;
    imageDbclick = null;
    defaultValue = null;
  }

  /**
   * 取得图片文本定制列
   * @return 图片文本定制列
   */
  public Col getColObject() {
    Col col = new ImageTextCol();
    col.setWidth(getWidth());
    col.setIndex(getIndex());
    col.setXml(getXml());
    // A null name is replaced by the property on the tag itself, so later calls see it as set; the
    // column name is the grid property joined to it by a fixed separator.
    if (getName() == null) {
      setName(getProperty());
    }
    col.setName(getBaseGridTag().getProperty() + "" +
                getName());
    col.setProperty(getProperty());
    col.setStyle(getStyle());
    col.setStyleClass(getStyleClass());
    col.setTabindex(getTabindex());
    col.setEventHTML(getEventHTML());
    //图像
    ((ImageTextCol)col).setImageUrl(imageUrl);
    //图片明细
    ((ImageTextCol)col).setImageClick(imageClick);
    //双击图片
    ((ImageTextCol)col).setImageDbclick(imageDbclick);
    //得到设置保持value时的原始值
    ((ImageTextCol)col).setDefaultValue(defaultValue);
    return col;
  }

  /**
   * 构建或向当前HTML字符串中添加单元格失去焦点前或后、单元格得到焦点前或后、单元格被禁用对焦点事件的监听响应，取得当前单元格监听失去或得到焦点的HTML字符串
   * @param htmlScript StringBuffer
   */
  protected void prepareFocusEvents(StringBuffer htmlScript) {
	boolean editable = EditGridTag.enabledFlag;
    String result = Global.getString("");
    // Blur: with the flag off, a set onblur is wrapped into the markup and otherwise two default
    // fragments are written; with the flag on, a single fragment is written.
    if (!editable) {
	  if (onblur != null) {
	    htmlScript.append("");
	    htmlScript.append(getOnblur());
	    htmlScript.append("");
	  } else {
	    htmlScript.append("");
	    htmlScript.append("");
	  }
    }
    else {
      htmlScript.append("");
    }

    boolean normalIndex;
    // The custom onfocus is used only when the flag is off, onfocus is set and readonly is not an
    // empty string, where a null readonly counts as not empty; otherwise normalIndex picks between
    // the result-wrapped fragment and the plain pair.
    if (!editable && onfocus != null &&
        !"".equalsIgnoreCase(readonly)) {
      htmlScript.append("" +
                        result + "");
      htmlScript.append(getOnfocus());
      htmlScript.append("");
    } else {
      if (!editable) {
        normalIndex = "".equalsIgnoreCase(readonly);
      } else {
        normalIndex = onfocus.equalsIgnoreCase(readonly);
      }

      if (!normalIndex) {
        htmlScript.append("" +
                          result + "");
        htmlScript.append("");
      } else {
        htmlScript.append("");
        htmlScript.append("");
      }
    }

    // normalIndex first tests for an empty disabled, and with the flag off the empty-readonly test
    // overwrites it, so the last fragment follows disabled when the flag is on and readonly when
    // it is off.
    normalIndex = disabled.equalsIgnoreCase("");
    if (!editable) {
	  if (normalIndex) {
	    htmlScript.append(
	        "");
	  }
      normalIndex = readonly.equalsIgnoreCase("");
    }

    if (normalIndex) {
      htmlScript.append("");
    }
  }

  /**
   * 取得图片明细的URL地址
   * @return 图片明细的URL地址
   */
  public String getImageClick() {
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

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

}
