// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

import java.util.ArrayList;
import java.util.List;

/** A window procedure put in place of a native window's own; there is none to replace without Windows. */
public final class WindowProc {
    private final Wnd window;
    private final List<WindowMessageListener> listeners = new ArrayList<>();

    public WindowProc(Wnd window) {
        this.window = window;
    }

    public void addMessageListener(WindowMessageListener listener) {
        listeners.add(listener);
    }

    public void substitute() {
        throw new UnsupportedOperationException("window procedure: no Windows on this machine");
    }
}
