package com.evnorex.common.model;

/**
 * The state of the program's session: whether one has started, and how stored ids map to keys.
 */
public class AppState {
    private static boolean initialized;

    /** Starts the state of a session. */
    public AppState() {
        initialized = true;
    }

    /** Whether a session's state has been started. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** The key under which the program knows a stored entry: its id. */
    public String resolveKey(String id) {
        return id;
    }
}
