// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32;

/** A native POINT for a call to fill. */
public final class Point {
}
