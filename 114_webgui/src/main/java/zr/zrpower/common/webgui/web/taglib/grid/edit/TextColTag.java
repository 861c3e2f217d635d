/*
 * Tag handler for a text-editable grid column. getColObject copies the tag's attributes into a new
 * TextCol. prepareFocusEvents writes the blur and focus event script, choosing the focus part from
 * the onfocus and readonly values, and adds extra markup when disabled or readonly match a fixed
 * value. release clears defaultValue after the parent's reset, so a reused tag instance carries no
 * old default into its next use.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.grid.ColTag;
import zr.zrpower.common.webgui.web.taglib.util.Global;

/**
 * <p>表格的文本编辑列，解析类处理标记的父类为基类{zr.zrpower.common.webgui.web.taglib.grid.ColTag}
 * <p>本类在{@link #prepareFocusEvents(StringBuffer)} 中生成标记的焦点事件</p>
 *
 */
public class TextColTag extends ColTag {
  /**
   * 列的默认值
   */
  private String defaultValue = null;

  /**
   * 标记对象重用
   */
  public void release() {
    super.release();
    defaultValue = null;
  }

  /**
   * 获得标记对应的列对象
   * @return Col 列对象
   */
  public Col getColObject() {
    TextCol col = new TextCol();
    col.setWidth(this.getWidth());
    col.setIndex(this.getIndex());
    col.setXml(this.getXml());
    // When no name is set, the property is used and written back into the tag itself, so later
    // getName calls on this tag also return the property.
    if(this.getName() == null) {
      this.setName(this.getProperty());
    }
    // The column name is prefixed with the enclosing grid tag's property, so columns of different
    // grids get distinct names.
    col.setName(this.getBaseGridTag().getProperty() + "" + this.getName());
    col.setProperty(this.getProperty());
    col.setStyle(this.getStyle());
    col.setStyleClass(this.getStyleClass());
    col.setTabindex(this.getTabindex());
    col.setEventHTML(this.getEventHTML());
    // Only the tag's own default is forwarded; the column skips it in its editor HTML when it is
    // null or empty.
    col.setDefaultValue(this.defaultValue);
    return col;
  }

  /**
   * 生成失去焦点与获得焦点的事件脚本，并根据disabled和readonly追加相应内容
   * @param htmlScript StringBuffer
   */
  protected void prepareFocusEvents(StringBuffer htmlScript) {
    // The serial number read from Global is placed inside both variants of the focus script below.
    String serialNo = Global.getString(decodeString(""));
    // The onblur field is tested directly, but its text is written through getOnblur.
    if(onblur != null) {
      htmlScript.append(decodeString(""));
      htmlScript.append(getOnblur());
      htmlScript.append("");
    } else {
      htmlScript.append(decodeString(""));
      htmlScript.append("");
    }
    // Three cases: a custom onfocus is used only when readonly does not match the fixed value;
    // without onfocus, that same readonly test gives the default focus script; otherwise the last
    // branch writes a fixed fragment with no serial number.
    if(onfocus != null && !decodeString("").equalsIgnoreCase(readonly)) {
      htmlScript.append(decodeString("") + serialNo + decodeString(""));
      htmlScript.append(getOnfocus());
      htmlScript.append("");
    } else if(!decodeString("").equalsIgnoreCase(readonly)) {
      htmlScript.append(decodeString("") + serialNo + decodeString(""));
      htmlScript.append("");
    } else {
      htmlScript.append(decodeString(""));
      htmlScript.append("");
    }
    // disabled and readonly must be non-null here, because equalsIgnoreCase is called on them
    // rather than on the constant.
    if(disabled.equalsIgnoreCase(decodeString(""))) {
      htmlScript.append(decodeString(""));
    }
    if(readonly.equalsIgnoreCase(decodeString(""))) {
      htmlScript.append(decodeString(""));
    }
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * 按字符位置循环使用五个密钥进行异或，还原字符串
   */
  private static String decodeString(String s) {
        // Same position-based XOR as in TextCol, but with a different set of five keys, e.g.
        // position 1 uses 107.
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars);
  }
}
