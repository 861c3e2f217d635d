package com.alrito.common.utilities;

public class LoggingConfigurator {
    private boolean inDebugMode;

    public boolean isInDebugMode() {
        return inDebugMode;
    }
}
