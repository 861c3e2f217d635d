package com.evnorex.common.db;

/**
 * Texts as the database keeps them.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** The text cut to at most so many characters; null stays null. */
    public static String truncate(String text, int length) {
        return text == null || text.length() <= length ? text : text.substring(0, length);
    }
}
