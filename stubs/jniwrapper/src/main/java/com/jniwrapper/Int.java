// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

/** A native int argument. */
public final class Int {
    private final long value;

    public Int(long value) {
        this.value = value;
    }
}
