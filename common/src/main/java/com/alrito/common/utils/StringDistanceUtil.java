package com.alrito.common.utils;

public class StringDistanceUtil {

    public static Object measure(String arg0, String arg1, int arg2) {
        return null;
    }

    public static boolean wordContainsPatternWithWildCards(String arg0, String arg1) {
        return false;
    }
}
