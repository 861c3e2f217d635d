package com.evnorex.core.message;

/**
 * Takes messages, and is told where to send its own.
 */
public interface MessageTarget {
    void handleMessage(Message message);

    void setMessageTarget(MessageTarget target);
}
