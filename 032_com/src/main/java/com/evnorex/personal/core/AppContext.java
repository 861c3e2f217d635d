package com.evnorex.personal.core;

import java.io.File;

/**
 * Where the program keeps its data: -Dpersonal.data, else .personal in the user's home.
 */
public final class AppContext {
    private AppContext() {
    }

    public static String getDataPath() {
        return System.getProperty("personal.data", System.getProperty("user.home") + File.separator + ".personal");
    }
}
