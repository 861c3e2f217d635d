// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

/** A native unsigned int argument. */
public final class UInt {
    private final long value;

    public UInt(long value) {
        this.value = value;
    }
}
