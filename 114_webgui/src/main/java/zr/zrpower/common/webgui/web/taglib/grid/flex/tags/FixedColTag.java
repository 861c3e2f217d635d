package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

/**
 * <p>
 * Description:<b>固定字段列定义类 </b></p>
 */
public class FixedColTag extends FlexGridColTag {

  public FixedColTag() {
  }
}
