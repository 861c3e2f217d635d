// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

/** Handles the messages to a native window that it can handle. */
public interface WindowMessageListener {
    boolean canHandle(WindowMessage message, boolean post);

    int handle(WindowMessage message);
}
