/*
 * Formats numeric strings by data type, and three type names are recognised without regard to
 * case. Two of them use the locale's currency or percent format. The third uses a DecimalFormat
 * built from a digit count and a grouping separator, which setFormat parses out of the format
 * string. Any other type makes format throw. The public static flag is shared by every instance
 * and is read by EnumConvert and FlexDateFormat; when set, it shortens several paths in all three.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.StringTokenizer;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class FlexNumberFormat implements IFormat {
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));
    public static final String CURRENCY = "";
    public static final String PERCENT = "";
    public static final String DOUBLE = "";
    public String dataType = decrypt("");
    public String format = null;
    public char separator;
    public int digit;
    /**
     * Process-wide and neither volatile nor synchronized; FlexDateFormat.format may invert it.
     */
    public static boolean flag;

    public FlexNumberFormat() {
    }

    /**
     * Each branch parses with new Double(value), so a non-numeric string throws
     * NumberFormatException before any formatting.
     */
    public String format(String value) {

        boolean bypass = flag;
        boolean matches = dataType.equalsIgnoreCase(decrypt(""));
        // Each type name is tested only after the earlier ones fail. With flag set, the currency
        // and percent returns are skipped and matches keeps the first comparison, so only the
        // first type name reaches the decimal branch.
        if (!bypass) {
            if (matches) {
                return NumberFormat.getCurrencyInstance().format(new Double(value));
            }
            matches = dataType.equalsIgnoreCase(decrypt(""));
        }
        if (!bypass) {
            if (matches) {
                return NumberFormat.getPercentInstance().format(new Double(value));
            }
            matches = dataType.equalsIgnoreCase(decrypt(""));
        }
        if (matches) {
            DecimalFormat decimal = new DecimalFormat();
            DecimalFormatSymbols symble = new DecimalFormatSymbols();
            symble.setGroupingSeparator(getSeparator());
            decimal.setDecimalFormatSymbols(symble);
            String intStr = "";
            for (int i = 0; i < this.getDigit(); ++i) {
                intStr = "" + intStr;
                if (bypass) {
                    break;
                }
            }
            // There are three possible patterns: one when flag is set, one with the digit suffix
            // when digit is above zero, and one for zero or a negative digit.
            String pattern = bypass?decrypt(""):this.getDigit() > 0 ? decrypt("") + intStr : decrypt("");
            decimal.applyPattern(pattern);
            return decimal.format(new Double(value));
        }
        // Reached for any data type none of the branches accepts; the message includes that type.
        throw new WbBaseRuntimeException(messages.getMessage(decrypt("") +
                                                     this.dataType));
    }

    public String getDataType() {
        return dataType;
    }

    public String getFormat() {
        return format;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Only one type name is handled. For any other type, format, digit and separator keep their
     * previous values.
     */
    public void setFormat(String format) {

        if (this.getDataType().equalsIgnoreCase(decrypt(""))) {

            // A format string without '#' is rejected before any tokenizing.
            int mark = format.indexOf('#');
            boolean missing = mark == -1;

            if (missing) {
                throw new WbBaseRuntimeException(messages.getMessage(decrypt(""), format, ""));
            }

            StringTokenizer token = new StringTokenizer(format, "");

            try {
                // The first token must parse as an int; otherwise the whole format string is
                // reported.
                this.setDigit(Integer.parseInt(token.nextToken()));
            } catch (Exception ex) {
                throw new WbBaseRuntimeException(messages.getMessage(decrypt(""), format));
            }
            try {
                // Only the first character of the second token is used. A missing or empty token
                // is caught by the same handler and reported.
                this.setSeparator(token.nextToken().charAt(0));
            } catch (Exception ex) {
                throw new WbBaseRuntimeException(messages.getMessage(decrypt(""), format));
            }
            // Stored only after both settings parse, so a failed call leaves format unchanged even
            // though digit may already have been set.
            this.format = format;
        }
    }

    public int getDigit() {
        return digit;
    }

    public char getSeparator() {
        return separator;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    // 按位置循环使用五个密钥异或还原字符串常量
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }

}
