package com.evnorex.personal.platform;

import java.util.Locale;

/**
 * Facts about the machine the program runs on.
 */
public final class Environment {
    private Environment() {
    }

    public static boolean isMac() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("mac");
    }
}
