// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.shell;

import java.awt.image.BufferedImage;
import java.io.File;

/** The icon the Windows shell shows for a file; there is no shell here to give it. */
public final class ShellIcon {
    private final File file;

    public ShellIcon(File file) {
        this.file = file;
    }

    public ShellIcon(File file, int size) {
        this.file = file;
    }

    public BufferedImage toImage() {
        throw new UnsupportedOperationException(file + ": no Windows shell on this machine");
    }
}
