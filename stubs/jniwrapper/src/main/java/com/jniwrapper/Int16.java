// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

/** A native 16-bit result, zero until a native call sets it. */
public final class Int16 {
    private short value;

    public short getValue() {
        return value;
    }
}
