// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Function;

/** The user32 library, whose functions fail when called without Windows. */
public final class User32 {
    private static final User32 INSTANCE = new User32();

    public static User32 getInstance() {
        return INSTANCE;
    }

    public Function getFunction(String name) {
        return new Function("user32", name);
    }
}
