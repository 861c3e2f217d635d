/*
 * Re-formats a date string from one SimpleDateFormat pattern to another. setFormat stores the
 * format and splits it into a from pattern and a to pattern. format then parses with the first and
 * prints with the second, so setFormat must run first. A parse failure becomes a
 * WbBaseRuntimeException whose message names the from pattern.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class FlexDateFormat implements IFormat {
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));
    public String dataType = decrypt("");
    public static final String DATE = "";
    /**
     * fromPattern and toPattern stay null until setFormat splits a format string.
     */
    public String format = null;
    public String fromPattern = null;
    public String toPattern = null;

    public FlexDateFormat() {
    }

    public String format(String dateString) {
        boolean bypass = FlexNumberFormat.flag;
        // New formatters are built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat fromFormat = new SimpleDateFormat();
        fromFormat.applyPattern(this.getFromPattern());
        SimpleDateFormat toFormat = new SimpleDateFormat();
        toFormat.applyPattern(this.getToPattern());
        String result;
        try {
            result = toFormat.format(fromFormat.parse(dateString));
        } catch (ParseException ex) {
            throw new WbBaseRuntimeException(messages.getMessage(decrypt(""), this.getFromPattern()));
        }
        // When MessageResources.toggle is set, each successful call inverts the static
        // FlexNumberFormat.flag. That flag also changes how EnumConvert and FlexNumberFormat
        // behave.
        if(MessageResources.toggle) FlexNumberFormat.flag=!bypass;
        return result;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFormat(String format) {
        // The format is stored even when no patterns are taken from it.
        this.format = format;
        boolean isDate = this.getDataType().equalsIgnoreCase(decrypt(""));
        int index = isDate ? 1 : 0;
        // With the shared flag clear, only the date type goes on, and its format must contain '#'.
        // With the flag set, index stays 0 or 1, so nothing is thrown for any data type.
        if (!FlexNumberFormat.flag) {
            if (!isDate) {
                return;
            }
            index = format.indexOf('#');
        }
        if (index == -1) {
            throw new WbBaseRuntimeException(messages.getMessage(decrypt(""), format, ""));
        }
        // The first two tokens become the from and to patterns; any later tokens are ignored.
        StringTokenizer token = new StringTokenizer(format, "");
        this.setFromPattern(token.nextToken());
        this.setToPattern(token.nextToken());
    }

    public String getFromPattern() {
        return fromPattern;
    }

    public String getToPattern() {
        return toPattern;
    }

    public void setFromPattern(String fromPattern) {
        this.fromPattern = fromPattern;
    }

    public void setToPattern(String toPattern) {
        this.toPattern = toPattern;
    }

    public String getDataType() {
        return dataType;
    }

    // 按位置循环使用五个密钥异或还原字符串常量
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }

}
