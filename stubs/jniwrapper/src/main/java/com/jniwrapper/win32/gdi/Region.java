// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.gdi;

import java.awt.Image;

/** A GDI region; with no Windows here, none can be made. */
public final class Region {
    private Region() {
    }

    public static Region createFromImage(Image image) {
        throw new UnsupportedOperationException("GDI regions: no Windows on this machine");
    }
}
