// Stand-in for JNIWrapper (commercial Windows-native library, not served): only the members 032 calls.
package com.jniwrapper.win32.ui;

import java.awt.Window;

import com.jniwrapper.win32.gdi.Region;

/** The native window of a Swing window; without Windows there is none to change, so each change fails. */
public final class Wnd {
    private final Window window;

    public Wnd(Window window) {
        this.window = window;
    }

    public void setHotKey(HotKey hotKey) {
        throw unsupported();
    }

    public void destroy() {
        throw unsupported();
    }

    public void setTransparent(byte alpha) {
        throw unsupported();
    }

    public void setTopmost(boolean topmost) {
        throw unsupported();
    }

    public void setRegion(Region region, boolean redraw) {
        throw unsupported();
    }

    public void setPalleteWindow(boolean palette) {
        throw unsupported();
    }

    public void setCaptionVisible(boolean visible) {
        throw unsupported();
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(window.getName() + ": no native window without Windows");
    }

    /** A key with its modifiers that brings a window forward from anywhere. */
    public static final class HotKey {
        private final int keyCode;
        private boolean shift;
        private boolean control;
        private boolean alt;

        public HotKey(int keyCode) {
            this.keyCode = keyCode;
        }

        public void setShift(boolean shift) {
            this.shift = shift;
        }

        public void setControl(boolean control) {
            this.control = control;
        }

        public void setAlt(boolean alt) {
            this.alt = alt;
        }
    }
}
