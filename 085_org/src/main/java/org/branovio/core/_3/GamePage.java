package org.branovio.core._3;

/**
 * The game's web page that a tab's applet is started from: its base address and the applet's parameters.
 * Stand-in: the game's web host is not rebuilt and the page's address is a lost string, so no page is read: the base
 * address is empty and no parameter is set.
 */
public class GamePage {

    /** The page's base address, which the applet's document and code base are. */
    public String getBaseAddress() {
        return "";
    }

    /** The applet parameter of that name, or null. */
    public String getParameter(String name) {
        return null;
    }
}
