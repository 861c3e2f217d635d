/*
 * Produces the HTML placed between the two lists of a list-to-list control.
 */
package zr.zrpower.common.webgui.web.taglib.list;

public interface OutMiddle {

  public abstract String outMiddleHTML();
}
