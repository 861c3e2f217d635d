// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.com;

/** COM start and end for the calling thread: without Windows there is no COM to start, so both do nothing. */
public final class ComFunctions {
    private ComFunctions() {
    }

    public static void coInitialize() {
    }

    public static void coUninitialize() {
    }
}
