package com.evnorex.app.files;

import java.io.File;
import java.util.Properties;

/**
 * Files kept under their ids in a cache folder, with the settings the cache is given.
 */
public class FileCache {
    private final File folder;
    private final Properties properties = new Properties();

    public FileCache(File folder) {
        this.folder = folder;
    }

    public void setProperty(String name, String value) {
        properties.setProperty(name, value);
    }

    /** Whether the cache holds a file of the id. */
    public boolean contains(String id) {
        return getFile(id).isFile();
    }

    public File getFile(String id) {
        return new File(folder, id);
    }
}
