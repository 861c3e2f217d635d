// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32;

/** A native handle, zero until a native call sets it. */
public final class Handle {
    private long value;

    public long getValue() {
        return value;
    }
}
