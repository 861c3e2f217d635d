/*
 * Default middle renderer producing empty HTML; it also holds the shared toggle flag.
 */
package zr.zrpower.common.webgui.web.taglib.list;

public class Middle implements OutMiddle {

    public Middle() {
    }

    public String outMiddleHTML() {
        return "";
    }

    /**
     * Static, so one value is shared by all tags and requests.
     */
    public static boolean toggled = false;
}
