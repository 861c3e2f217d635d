// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

import java.io.File;
import java.io.IOException;

/** A container or path names a directory (or a bundle) rather than a file. */
public class DirectoryInsteadOfFileException extends IOException {
    private final File file;

    public DirectoryInsteadOfFileException(File file) {
        super(file + " is a directory");
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
