package com.evnorex.common.config;

/**
 * Whether the program logs for debugging (-Dpersonal.debug=true).
 */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static boolean isEnabled() {
        return Boolean.getBoolean("personal.debug");
    }
}
