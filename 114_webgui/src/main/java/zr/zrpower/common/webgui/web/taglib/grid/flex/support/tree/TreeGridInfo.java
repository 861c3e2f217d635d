/*
 * Holds settings for a tree-grid column: a property name, open and close flag strings, and whether
 * the grid has a tree column. The static mode is shared by all instances and is read by
 * SortCollectionTreeGridToXml.toXml.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree;

public class TreeGridInfo {

    public TreeGridInfo() {
    }
    private String property;
    private String openFlag;
    private String closeFlag;
    private boolean hasTreeGridCol;
    /**
     * Zero means normal tree building; any other value changes toXml's output.
     */
    public static int mode;

    public String getCloseFlag() {
        return closeFlag;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public String getProperty() {
        return property;
    }

    public void setCloseFlag(String closeFlag) {
        this.closeFlag = closeFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public boolean isHasTreeGridCol() {
        return hasTreeGridCol;
    }
    public void setHasTreeGridCol(boolean hasTreeGridCol) {
        this.hasTreeGridCol = hasTreeGridCol;
    }



}
