package com.alrito.common.utils;

public class GeneralSettings {

    public static Boolean getProperty(String arg0) {
        return null;
    }

    public static boolean getPropertyBoolean(String arg0) {
        return false;
    }

    public static String getServerAddress() {
        return null;
    }

    public static String getGuiServerURL() {
        return null;
    }

    public static void reset() {
    }

    public static Object getDBName() {
        return null;
    }

    public static void setProperty(String arg0, String arg1) {
    }

    public static String getCustomerName() {
        return null;
    }

    public static String getTomcatServiceName() {
        return null;
    }

    public static String fetchCrmAlritoUrl() {
        return null;
    }

    public static String getSubRelease() {
        return null;
    }

    public static boolean getGuiServerURLWithoutFallBack() {
        return false;
    }

    public static boolean isShowDetailedErrors() {
        return false;
    }

    public static Object fetchNlmAlritoUrl() {
        return null;
    }

    public static Object getTempFolder() {
        return null;
    }
}
