package com.evnorex.app.files;

import java.io.File;

import com.evnorex.personal.core.AppContext;

/**
 * The program's one file cache: the folder cache in its data folder.
 */
public final class FileCacheManager {
    private static FileCacheManager instance;
    private final FileCache cache = new FileCache(new File(AppContext.getDataPath(), "cache"));

    private FileCacheManager() {
    }

    /** The manager; made on the first call that asks for it to be made, else null until then. */
    public static synchronized FileCacheManager getInstance(boolean create) {
        if (instance == null && create) {
            instance = new FileCacheManager();
        }
        return instance;
    }

    public FileCache getCache() {
        return cache;
    }
}
