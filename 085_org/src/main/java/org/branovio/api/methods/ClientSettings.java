package org.branovio.api.methods;

/**
 * The game client's own options.
 * Stand-in: the game applet's option hooks are not rebuilt, so every option reads as off.
 */
public class ClientSettings {
    public boolean isShiftInteractionEnabled() {
        return false;
    }
}
