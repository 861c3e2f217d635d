/*
 * A field tag whose input type is set once, in the constructor, from a string passed through the
 * local XOR routine. All rendering is inherited from BaseFieldTag.
 */
package zr.zrpower.common.webgui.web.taglib.html;

public class FileTag extends BaseFieldTag {

    public FileTag() {
        super();
        setType(decodeText(""));
    }

    /**
     * Each character is XORed with a key chosen by its index modulo 5: 123, 39, 118, 59 and 120
     * for remainders 0 to 4. For example, index 7 gives remainder 2, so key 118. The starting 120
     * is always overwritten before use, and applying the routine twice gives back the input.
     */
    private static String decodeText(String text) {
        int value = 120;

        char[] aryChar = text.toCharArray();
        int len = aryChar.length;

        for (int i = 0; i < len; ++i) {
            switch (i % 5) {
            case 0:
                value = 123;
                break;

            case 1:
                value = 39;
                break;

            case 2:
                value = 118;
                break;

            case 3:
                value = 59;
                break;

            case 4:
            default:
                value = 120;
                break;
            }

            aryChar[i] = (char) (aryChar[i] ^ value);
        }

        return new String(aryChar);
    }

}
