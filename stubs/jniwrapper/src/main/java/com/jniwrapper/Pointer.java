// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper;

/** A native pointer to a structure that a call fills. */
public final class Pointer {
    private final Object referent;

    public Pointer(Object referent) {
        this.referent = referent;
    }
}
