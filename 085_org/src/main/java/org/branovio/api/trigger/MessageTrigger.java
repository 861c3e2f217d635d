package org.branovio.api.trigger;

import org.branovio.api.wrappers.widgets.message.Message;
import org.branovio.api.wrappers.widgets.message.MessageType;

/**
 * Wraps a message passed to a script
 */
public class MessageTrigger {

    /**
     * The message
     */
    private Message message;

    /**
     * Constructs the message trigger
     *
     * @param type      the type
     * @param user      the username
     * @param message   the message
     * @param time      the time dispatched
     */
    public MessageTrigger(MessageType type, String user, String message, int time) {
        this(new Message(type.getID(), user, message, time));
    }

    /**
     * Constructs the message trigger
     *
     * @param message the message
     */
    public MessageTrigger(Message message) {
        this.message = message;
    }

    /**
     * Gets the message type
     *
     * @return the type
     */
    public MessageType getType() {
        return message.getType();
    }

    /**
     * Gets the username
     *
     * @return the username
     */
    public String getUsername() {
        return message.getUsername();
    }

    /**
     * Gets the message
     *
     * @return the string
     */
    public String getMessage() {
        return message.getMessage();
    }

    /**
     * Returns the time the message was dispatched
     *
     * @return the time
     */
    public int getTime() {
        return message.getTime();
    }

    @Override
    public String toString() {
        return message.toString();
    }

    public Message getWrapper() {
        return message;
    }
}
