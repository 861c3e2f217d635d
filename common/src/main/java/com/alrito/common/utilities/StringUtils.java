package com.alrito.common.utilities;

import java.util.List;

public class StringUtils {

    public static Object substringAfter(String arg0, String arg1) {
        return null;
    }

    public static List csvLineToList(String arg0) {
        return null;
    }

    public static Object firstLetterLower(String arg0) {
        return null;
    }

    public static String substringBeforeLast(String arg0, String arg1) {
        return null;
    }

    public static String substringAfterLast(String arg0, String arg1) {
        return null;
    }

    public static String arToEn(String arg0) {
        return null;
    }

    public static String enToAr(String arg0) {
        return null;
    }

    public static String stripControlCharacters(String arg0) {
        return null;
    }

    public static String removeVowels(String arg0, int arg1) {
        return null;
    }

    public static Object toCSVLine(Object[] arg0) {
        return null;
    }

    public static String substringBefore(String arg0, String arg1) {
        return null;
    }
}
