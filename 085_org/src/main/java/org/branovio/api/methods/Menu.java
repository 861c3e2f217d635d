package org.branovio.api.methods;

import java.util.Collections;
import java.util.List;

/**
 * The game's right-click menu.
 * Stand-in: the game applet's menu hooks are not rebuilt, so the menu never shows, never opens and holds no rows.
 */
public class Menu {
    public boolean isMenuVisible() {
        return false;
    }

    public int getMenuX() {
        return 0;
    }

    public int getMenuY() {
        return 0;
    }

    public int getMenuWidth() {
        return 0;
    }

    public int getMenuHeight() {
        return 0;
    }

    public List<String> getMenuRows() {
        return Collections.emptyList();
    }

    public boolean open() {
        return isMenuVisible();
    }

    /** Picks the row with that action; no row is there to pick. */
    public boolean clickAction(String action) {
        return contains(action);
    }

    public boolean contains(String action) {
        return getMenuRows().contains(action);
    }
}
