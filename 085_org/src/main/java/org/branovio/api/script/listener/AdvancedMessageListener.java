package org.branovio.api.script.listener;

import java.util.EventListener;

import org.branovio.api.wrappers.widgets.message.Message;

/**
 * Hears the chat messages by their kind; a listener overrides the kinds it wants.
 */
public interface AdvancedMessageListener extends EventListener {
    default void onGameMessage(Message message) {
    }

    default void onPlayerMessage(Message message) {
    }

    default void onPrivateMessage(Message message) {
    }

    default void onClanMessage(Message message) {
    }

    default void onTradeMessage(Message message) {
    }
}
