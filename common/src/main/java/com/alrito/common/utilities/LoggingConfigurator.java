package com.alrito.common.utilities;

public class LoggingConfigurator {

    public static boolean isInDebugMode() {
        return false;
    }

    public static void configureUsingCode(boolean arg0) {
    }
}
