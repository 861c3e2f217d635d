// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32;

/** A native RECT, zero until a native call fills it. */
public final class Rect {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getLeftAsInt() {
        return left;
    }

    public int getTopAsInt() {
        return top;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
