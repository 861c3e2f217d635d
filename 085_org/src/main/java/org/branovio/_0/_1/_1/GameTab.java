package org.branovio._0._1._1;

import java.applet.Applet;

/**
 * A game tab: the game applet it hosts, by whose hash code the tab's instance is pooled.
 */
public class GameTab {
    private Applet applet;

    /** The hosted game applet; none until the game has loaded. */
    public Applet getApplet() {
        return applet;
    }
}
