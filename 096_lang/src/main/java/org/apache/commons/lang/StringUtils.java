package org.apache.commons.lang;

/**
 * 字符串相关工具类
 */
public class StringUtils {

    /**
     * 占位实现，不检查参数，总是返回 false。
     * 
     * @param formatStr
     *      待检查的字符串
     * @return
     *      总是 false
     */
    public static boolean isNotBlank(String formatStr) {
        return Boolean.FALSE;
    }
}
