package com.alrito.common.utilities;

import java.io.IOException;

public class NaMaLogger {

    public static void error(IOException arg0) {
    }

    public static void guiError(Exception arg0) {
    }

    public static void warn(String arg0, String arg1) {
    }

    public static void info(String arg0, Object arg1) {
    }

    public static void info(String arg0) {
    }

    public static void warn(String arg0) {
    }

    public static Object security(Object arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
        return null;
    }
}
