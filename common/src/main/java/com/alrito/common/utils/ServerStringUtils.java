package com.alrito.common.utils;

public class ServerStringUtils {

    public static boolean checkIfStrIsUUID(String arg0) {
        return false;
    }

    public static Object toStringForExporter(boolean arg0, Object arg1) {
        return null;
    }

    public static Object bookActualTermCode(String arg0, String arg1) {
        return null;
    }
}
