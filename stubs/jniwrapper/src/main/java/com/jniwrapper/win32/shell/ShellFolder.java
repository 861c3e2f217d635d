// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.shell;

/** A special folder of the Windows shell; with no Windows here it has no path. */
public final class ShellFolder {
    public static final ShellFolder STARTUP = new ShellFolder("Startup");

    private final String name;

    private ShellFolder(String name) {
        this.name = name;
    }

    public String getAbsolutePath() {
        throw new UnsupportedOperationException(name + " folder: no Windows shell on this machine");
    }
}
