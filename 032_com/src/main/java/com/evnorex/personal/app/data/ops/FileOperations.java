package com.evnorex.personal.app.data.ops;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Notes the copies of files that the program makes, in its log.
 */
public final class FileOperations {
    private static final Logger log = LoggerFactory.getLogger(FileOperations.class);
    private static final FileOperations INSTANCE = new FileOperations();

    private FileOperations() {
    }

    public static FileOperations getInstance() {
        return INSTANCE;
    }

    /** Notes that the source is copied to the target. */
    public void record(File target, File source) {
        log.info("copy {} -> {}", source, target);
    }
}
