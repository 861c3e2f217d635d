package com.evnorex.ui.autocomplete;

import java.awt.event.KeyEvent;

/**
 * Handles keys that a search field passes on; true when it took the key.
 */
public interface KeyHandler {
    boolean handleKey(KeyEvent event);
}
