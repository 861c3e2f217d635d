package com.alrito.common.utils;

public class ServerStringUtils {

    public static boolean checkIfStrIsUUID(String arg0) {
        return false;
    }

    public static Object toStringForExporter(boolean arg0, Object arg1) {
        return null;
    }

    public static String bookActualTermCode(String arg0, String arg1) {
        return null;
    }

    public static String hash(String arg0) {
        return null;
    }

    public static String leftPad(int arg0, int arg1) {
        return null;
    }

    public static Object extractBearerToken(String arg0) {
        return null;
    }

    public static String genNamaUtilPass() {
        return null;
    }

    public static Object describeException(Throwable arg0) {
        return null;
    }
}
