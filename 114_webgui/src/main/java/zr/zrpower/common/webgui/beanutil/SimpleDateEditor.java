package zr.zrpower.common.webgui.beanutil;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SimpleDateEditor implements PropertyEditor {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(decodeString(""));

    private Date value = null;

    public void setValue(Object value) {
        this.value = (Date) value;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean isPaintable() {
        return false;
    }

    public void paintValue(Graphics gfx, Rectangle box) {
    }

    public String getJavaInitializationString() {
        return null;
    }

    public String getAsText() {
        return value.toString();
    }

    public void setAsText(String text)
            throws IllegalArgumentException {
        try {
            value = dateFormat.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(decodeString("") + text + decodeString(""));
        }
    }

    public String[] getTags() {
        return null;
    }

    public Component getCustomEditor() {
        return null;
    }

    public boolean supportsCustomEditor() {
        return false;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
//        One can't add property change listeners.
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
//        One can't remove property change listeners.
    }

    /**
     * Decodes an encoded string by XORing each character with the cyclic
     * sequence [ 0x5e, 0x36, 0x0e, 0x1f, 0x75 ].
     *
     * @param str the encoded string to be decoded
     * @return the decoded string
     */
    private static String decodeString(final String str) {
        char[] cb = str.toCharArray();
        final int LEN = cb.length;

        // the first character is decoded before the length is checked
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x5e;
                    break;
                case 1:
                    key = 0x36;
                    break;
                case 2:
                    key = 0x0e;
                    break;
                case 3:
                    key = 0x1f;
                    break;
                default:
                    key = 0x75;
                    break;
            }
            cb[i] = (char) (cb[i] ^ key);
            i++;
        } while (i < LEN);
        return new String(cb);
    }
}
