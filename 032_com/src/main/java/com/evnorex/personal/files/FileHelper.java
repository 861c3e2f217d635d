package com.evnorex.personal.files;

import java.io.File;

/** File chores. */
public final class FileHelper {
    private FileHelper() {
    }

    /** Deletes the file if it is there. */
    public static boolean delete(File file) {
        return file.delete();
    }
}
