package com.alrito.common.utils;

public class StringDistanceUtil {

    public static boolean measure(String arg0, String arg1, int arg2) {
        return false;
    }

    public static boolean wordContainsPatternWithWildCards(String arg0, String arg1) {
        return false;
    }
}
