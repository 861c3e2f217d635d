package org.branovio.api.methods.tabs;

/**
 * The game interface's side tabs that the client names.
 */
public enum Tab {
    COMBAT,
    INVENTORY
}
