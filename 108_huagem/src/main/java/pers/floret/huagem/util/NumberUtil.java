package pers.floret.huagem.util;

/**
 * 数字转换工具类：无法解析的文本（包括null）得到0
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * A decimal text is cut to its whole part, e.g. "3.7" gives 3.
     */
    public static int toInt(String text) {
        return (int) toDouble(text);
    }

    public static double toDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
