// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

import com.jniwrapper.Pointer;
import com.jniwrapper.UInt;

/** User32's SystemParametersInfo; there is no Windows here to ask. */
public final class SystemParametersInfo {
    private SystemParametersInfo() {
    }

    public static void systemParametersInfo(UInt action, UInt param, Pointer value, UInt flags) {
        throw new UnsupportedOperationException("SystemParametersInfo: no Windows on this machine");
    }
}
