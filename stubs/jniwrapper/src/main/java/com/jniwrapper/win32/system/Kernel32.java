// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.system;

/** Kernel32's calls; there is no Windows folder on this machine. */
public final class Kernel32 {
    private Kernel32() {
    }

    public static String getWindowsDirectory() {
        throw new UnsupportedOperationException("Windows folder: no Windows on this machine");
    }
}
