package org.branovio.api.methods.tabs;

/**
 * The game interface's side tabs.
 * Stand-in: the game applet and its hooks are not rebuilt, so no tab is open, none is disabled and none opens.
 */
public class Tabs {
    public boolean isOpen(Tab tab) {
        return tab != null && tab == getOpen();
    }

    public boolean isDisabled(Tab tab) {
        return false;
    }

    public boolean open(Tab tab) {
        return isOpen(tab);
    }

    /** The tab that is open, or null. */
    public Tab getOpen() {
        return null;
    }
}
