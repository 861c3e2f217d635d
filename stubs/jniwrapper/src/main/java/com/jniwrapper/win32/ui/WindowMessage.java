// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

/** A message to a native window. */
public final class WindowMessage {
    private final int msg;

    public WindowMessage(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
