// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.shell;

import java.io.File;

/** The Windows shell's association of a file extension with a program; none can be made here. */
public final class FileTypeAssociation {
    private final String extension;

    public FileTypeAssociation(String extension) {
        this.extension = extension;
    }

    public void createAssociation(File program, String command) {
        throw new UnsupportedOperationException(extension + ": no Windows shell on this machine");
    }
}
