/*
 * Implemented by objects that accept an array of add-grid detail strings.
 */
package zr.zrpower.common.webgui.web.taglib.util;

public interface IAddEditGrid {
    void setAddGridDetail(String[] addGridDetail);
}
