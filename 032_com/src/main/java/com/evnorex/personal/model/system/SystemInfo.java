package com.evnorex.personal.model.system;

/**
 * Facts about the machine for reports: system, its version and architecture, and the Java version.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getSummary() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version") + " "
                + System.getProperty("os.arch") + ", Java " + System.getProperty("java.version");
    }
}
