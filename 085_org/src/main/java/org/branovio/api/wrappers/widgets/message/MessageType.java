package org.branovio.api.wrappers.widgets.message;

/**
 * The kinds of chat message, by the id the game gives them.
 */
public enum MessageType {
    UNKNOWN(-1), GAME(0), PUBLIC(2), PRIVATE_RECEIVED(3), PRIVATE_SENT(6), CLAN(9), TRADE(101);

    private final int id;

    MessageType(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }
}
