package com.evnorex.common.model;

import com.evnorex.common.db.DatabaseAccess;

/**
 * The state of the program's session: whether one has started, and how stored ids map to keys.
 */
public class AppState {
    private static boolean initialized;
    private DatabaseAccess database;

    /** Starts the state of a session. */
    public AppState() {
        initialized = true;
    }

    /** Starts the state of a session over its database. */
    public AppState(DatabaseAccess database) {
        this();
        this.database = database;
    }

    public DatabaseAccess getDatabase() {
        return database;
    }

    /** The file catalogue of the session's database. */
    public FileStore getStore() {
        return new FileStore(this);
    }

    /** Whether the program keeps its files in the cloud (-Dpersonal.cloud=true) rather than on this machine. */
    public static boolean isCloudMode() {
        return Boolean.getBoolean("personal.cloud");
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
