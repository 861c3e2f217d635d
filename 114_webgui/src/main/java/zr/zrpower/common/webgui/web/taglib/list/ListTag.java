/*
 * Adds a styleTd property to SelectTag; the left and right list tags write it on the table cell
 * that wraps their select.
 */
package zr.zrpower.common.webgui.web.taglib.list;

import zr.zrpower.common.webgui.web.taglib.html.SelectTag;

public class ListTag extends SelectTag {

    public String getStyleTd() {
        return styleTd;
    }

    public void setStyleTd(String sStyleTd) {
        styleTd = sStyleTd;
    }

    protected String styleTd;
}
