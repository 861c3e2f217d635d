package zr.zrpower.common.webgui.web.taglib.grid.flex.tags;

/**
 * <p>
 * Description:<b>动态生成字段列定义类 </b></p>
 */
public class DynaPropertyColTag extends DynaFlexGridColTag {
  public DynaPropertyColTag() {
  }
}
