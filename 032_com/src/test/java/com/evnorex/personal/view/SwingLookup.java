package com.evnorex.personal.view;

import java.awt.Component;
import java.awt.Container;

/** Test helper: finds the first component of a type below a container. */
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
}
