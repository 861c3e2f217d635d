package com.evnorex.personal.data.store.tasks;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Whether a window works on a task: while it does, the window shows the wait cursor and the
 * task's message as its tool tip. Tasks may nest.
 */
public final class BusyState {
    private final Component window;
    private int depth;

    public BusyState(Component window) {
        this.window = window;
    }

    public static synchronized void start(String message, BusyState state) {
        state.depth++;
        state.window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (state.window instanceof javax.swing.RootPaneContainer) {
            ((javax.swing.RootPaneContainer) state.window).getRootPane().setToolTipText(message);
        }
    }

    public static synchronized void stop(BusyState state) {
        if (--state.depth <= 0) {
            state.depth = 0;
            state.window.setCursor(Cursor.getDefaultCursor());
            if (state.window instanceof javax.swing.RootPaneContainer) {
                ((javax.swing.RootPaneContainer) state.window).getRootPane().setToolTipText(null);
            }
        }
    }
}
