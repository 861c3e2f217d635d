package com.evnorex.personal.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

/** Test helper: finds the first component of a type below a container, and waits for a window to show. */
public final class SwingLookup {
    private SwingLookup() {
    }

    public static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first showing window of that type, waiting up to ten seconds; null if none shows. */
    public static <W extends Window> W showing(Class<W> type) throws InterruptedException {
        return showing(type, null);
    }

    /** The same, for a window that also holds a component of that part type (when part is given). */
    public static <W extends Window> W showing(Class<W> type, Class<?> part) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (part == null || find(w, part) != null)) return type.cast(w);
            }
            Thread.sleep(100);
        }
        return null;
    }
}
