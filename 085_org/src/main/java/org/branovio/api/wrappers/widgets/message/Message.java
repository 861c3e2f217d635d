package org.branovio.api.wrappers.widgets.message;

/**
 * A chat message of the game: its type, sender, text and the game cycle it came in.
 */
public class Message {
    private final int typeId;
    private final String username;
    private final String message;
    private final int time;

    public Message(int typeId, String username, String message, int time) {
        this.typeId = typeId;
        this.username = username;
        this.message = message;
        this.time = time;
    }

    /** The message's type, {@link MessageType#UNKNOWN} for an id no type has. */
    public MessageType getType() {
        for (MessageType type : MessageType.values()) {
            if (type.getID() == typeId) {
                return type;
            }
        }
        return MessageType.UNKNOWN;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return getType() + " " + username + ": " + message;
    }
}
