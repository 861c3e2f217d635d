// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

import java.awt.Window;

/** Native facts of Swing windows; without Windows they have no native handle. */
public final class WindowTools {
    private WindowTools() {
    }

    public static long getWindowHandle(Window window) {
        throw new UnsupportedOperationException("window handle: no Windows on this machine");
    }
}
