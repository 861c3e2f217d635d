/*
 * Builds the HTML for a grid column tied to a primary-key property. One method renders a hidden
 * cell and the other renders a cell for a given value. Both reset the inherited HTML buffer, then
 * append fixed fragments around the cell and component attributes from outerFixTdHTML and
 * outerFixComHTML. Each call replaces the shared buffer, so its text reflects only the latest
 * render.
 */
package zr.zrpower.common.webgui.web.taglib.grid.edit;

import zr.zrpower.common.webgui.web.taglib.grid.Col;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class PrimaryKeyCol extends Col {

    /**
     * Render the hidden cell.
     */
    public String outerHideCellHTML() {
        // A fresh buffer is installed so fragments from an earlier render of this column do not
        // leak into this one.
        setHtmlScript(new StringBufferTool(new StringBuffer()));

        getHtmlScript().append(decodeString(""));

        // Fix characteristics
        getHtmlScript().append(outerFixTdHTML());

        getHtmlScript().append("");

        getHtmlScript().append(decodeString(""));

        // Fix characteristics
        getHtmlScript().append(outerFixComHTML());

        getHtmlScript().append("");

        getHtmlScript().append(decodeString(""));

        return getHtmlScript().toString();
    }

    /**
     * Render the cell holding the given value.
     */
    public String outerValueHTML(String name) {
        boolean enabledFlag = EditGridTag.enabledFlag;

        setHtmlScript(new StringBufferTool(new StringBuffer()));

        getHtmlScript().append(decodeString(""));

        // Fix characteristics
        getHtmlScript().append(outerFixTdHTML());

        getHtmlScript().append("");

        getHtmlScript().append(decodeString(""));

        // Fix characteristics
        getHtmlScript().append(outerFixComHTML());

        // The property name is the default result. It is replaced by the buffer text only when the
        // grid's static flag is clear.
        String result = getProperty();

        if (!enabledFlag) {
            // The name fragment is written only for a non-null, non-empty property. The name goes
            // through ResponseUtils.filter before entering the markup.
            if ((getProperty() != null) && (!getProperty().equals(""))) {
                getHtmlScript().append(decodeString("") + ResponseUtils.filter(name) + "");
            }

            getHtmlScript().append("");

            getHtmlScript().append(decodeString(""));

            result = getHtmlScript().toString();
        }

        return (result);
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();

        // The key is picked by index modulo 5, so index 7 uses 52 and index 9 uses 38.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }

        return new String(chars);
    }
}
