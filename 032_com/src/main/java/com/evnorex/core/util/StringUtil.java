package com.evnorex.core.util;

import org.apache.commons.lang3.StringUtils;

/** Text helpers, handed on to commons-lang3. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Whether the text is null, empty or only white space. */
    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    /** The text with each occurrence of from replaced by to; null stays null. */
    public static String replace(String text, String from, String to) {
        return StringUtils.replace(text, from, to);
    }
}
