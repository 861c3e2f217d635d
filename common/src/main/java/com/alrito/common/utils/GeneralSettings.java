package com.alrito.common.utils;

public class GeneralSettings {

    public static Boolean getProperty(String arg0) {
        return null;
    }

    public static boolean getPropertyBoolean(String arg0) {
        return false;
    }
}
