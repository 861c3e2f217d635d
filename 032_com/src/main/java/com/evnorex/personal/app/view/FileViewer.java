package com.evnorex.personal.app.view;

/**
 * What the file viewer leaves out: files that end in the suffix of unfinished downloads.
 */
public final class FileViewer {
    public static final String EXCLUDED_SUFFIX = ".part";

    private FileViewer() {
    }
}
