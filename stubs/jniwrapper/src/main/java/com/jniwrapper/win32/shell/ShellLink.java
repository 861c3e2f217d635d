// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.shell;

import java.io.File;

/** A Windows shell shortcut (.lnk); none can be made or read here. */
public final class ShellLink {
    public ShellLink(File shortcut) {
        throw unsupported(shortcut);
    }

    public static void createLink(File target, File shortcut, String description) {
        throw unsupported(shortcut);
    }

    public static String resolveLink(File shortcut) {
        throw unsupported(shortcut);
    }

    public void setIconPath(File iconFile, int index) {
        throw unsupported(iconFile);
    }

    private static UnsupportedOperationException unsupported(File file) {
        return new UnsupportedOperationException(file + ": no Windows shell on this machine");
    }
}
