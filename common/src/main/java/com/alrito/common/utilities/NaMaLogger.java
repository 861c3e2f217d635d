package com.alrito.common.utilities;

import java.io.IOException;

public class NaMaLogger {

    public static void error(IOException arg0) {
    }

    public static void guiError(Exception arg0) {
    }
}
