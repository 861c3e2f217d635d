/*
 * Builds a CheckBoxCol model for a grid column from the attributes inherited from FlexGridColTag,
 * plus two checkbox attributes held here. getColObject copies position, width, styling, type,
 * format, property, name, enum and event settings into the model. It resolves the enum collection
 * only for one type, and it attaches the primary key value from the current request's GridInfo
 * when QueryTool returns one. The inherited doStartTag calls getColObject through this override,
 * so a CheckBoxCol, not a FlexGridCol, is the column registered with the enclosing FlexGridTag.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.flex.QueryTool;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.CheckBoxCol;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.GridInfo;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;

/**
 * <p>
 * Description:<b> 输出生成一个checkBox,复选框类型列类
 * </b></p>
 */
public class CheckBoxColTag extends FlexGridColTag {

  /**
   * Stored only so getColObject can pass it unchanged to CheckBoxCol.setIsCheckedPosition; this
   * tag never reads it otherwise.
   */
  private int isCheckedPosition;
  private String isCheckedProperty;

  public Col getColObject() throws JspException {

    CheckBoxCol cbc = new CheckBoxCol();
    cbc.setPosition(this.position);
    cbc.setIsCheckedPosition(this.isCheckedPosition);
    cbc.setWidth(getWidth());
    cbc.setIndex(getIndex());
    cbc.setXml(getXml());
    cbc.setStyle(getStyle());
    cbc.setStyleClass(getStyleClass());
    cbc.setType(getType());
    cbc.setFormat(getFormat());
    cbc.setProperty(getProperty());
    cbc.setIsCheckedProperty(this.isCheckedProperty);
    cbc.setName(getName());
    cbc.setEnumKey(getEnumKey());
    cbc.setEnumValue(getEnumValue());
    cbc.setEventHTML(getEventHTML());
    
    // The enum collection is looked up through RequestUtils only when the type equals one fixed
    // type name, ignoring case; for any other or null type the model gets no collection.
    if (getType() != null
        && getType().equalsIgnoreCase(decodeString3("")))
      cbc.setEnumColleciton(RequestUtils.getCollection(pageContext,
          getEnumCollection(), null));

    // A new QueryTool is built on every call from the current request, so the primary key value
    // reflects that request; when getGridInfo returns null the key is simply left unset.
    QueryTool qt = new QueryTool((ServletRequest) pageContext.getRequest());
    GridInfo gi = qt.getGridInfo();
   
    if (gi != null) {
      cbc.setPrimaryKeyValue(gi.getPrimaryKeyValue());
    }

    return cbc;
  }

  public int getIsCheckedPosition() {
    return isCheckedPosition;
  }

  public String getIsCheckedProperty() {
    return isCheckedProperty;
  }

  public void setIsCheckedPosition(int isCheckedPosition) {
    this.isCheckedPosition = isCheckedPosition;
  }

  public void setIsCheckedProperty(String isCheckedProperty) {
    this.isCheckedProperty = isCheckedProperty;
  }

  /**
   * Each character of the input becomes itself XORed with a key picked by its index modulo 5, from
   * five fixed values.
   */
  private static String decodeString3(String string) {
    char ac[] = string.toCharArray();
    for (int i = 0; i < (ac.length > 1 ? ac.length : 1); i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 122;
          break;
        case 1:
          key = 101;
          break;
        case 2:
          key = 43;
          break;
        case 3:
          key = 14;
          break;
        default:
          key = 115;
          break;
      }
      ac[i] ^= key;
    }

    return new String(ac);
  }
}
