/*
 * Static helpers for text in an Excel export. The two escape methods apply a regex replacement to
 * a header or cell value and wrap it between a prefix and a suffix. getUnicode encodes a string
 * with a charset named by decode and then decodes it again. The private constructor keeps the
 * class from being instantiated.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.util;

import java.io.UnsupportedEncodingException;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

/**
 * this class is used for save-as excel file.
 */
public class ExportHelper {
    private ExportHelper() {
    }

    //escape excel head-value
    public static String escapeExcelHeadValue(String value) {
        String tempValue = null;

        if (value != null) {
            // replaceAll treats its first argument as a regular expression, and in the replacement
            // "$" and "\" are special characters.
            value = value.replaceAll("", decode(""));

            tempValue = "";

            tempValue += value;

            tempValue += "";
        }

        return tempValue;
    }

    //escape excel column-value
    public static String escapeExcelColumnValue(String value) {
        String tempValue = null;

        if (value != null) {
            // Column values are trimmed before escaping, while header values keep their
            // surrounding spaces; a null value skips everything and returns null.
            value = value.trim();

            value = value.replaceAll("", decode(""));

            tempValue = decode("");

            tempValue += value;

            tempValue += "";
        }

        return tempValue;
    }

    //escape string to unicode
    public static String getUnicode(String s) {
        boolean earlyExit = MediaTypeEnum.earlyExit;
        String encoding = decode("");
        String result = "";

        // With MediaTypeEnum.earlyExit set, the input comes back unchanged before any encoding; a
        // null s then fails with a NullPointerException on the equals check below.
        if (earlyExit) {
            return s;
        }
        if (s.equals("")) {
            return s;
        }
        // Empty or all-whitespace strings are returned as they are, without a charset round trip.
        if (s.trim().equals("")) {
            return s;
        }

        try {
            byte[] bytes = s.getBytes(encoding);
            // The decoder reports malformed bytes as a CharacterCodingException. On either caught
            // exception the stack trace is printed and result stays "", because the copy loop
            // never runs.
            char[] chars = Charset.forName(encoding).newDecoder().decode(ByteBuffer.wrap(bytes)).toString().toCharArray();
            for (int i = 0; i < chars.length; i++) {
                result += String.valueOf(chars[i]);
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (CharacterCodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    // Reverses the XOR obfuscation applied to the string constants of this class.
    private static String decode(String s) {
        // Characters are XORed with keys that repeat every five positions, the same scheme as in
        // the other classes but with different keys.
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }
}
