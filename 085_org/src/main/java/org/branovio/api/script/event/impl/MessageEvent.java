/*
 * Carries one chat message and delivers it on dispatch to whichever message interfaces the
 * listener implements. A plain message listener gets every message, and an advanced one gets it
 * through the method for its type.
 */
package org.branovio.api.script.event.impl;

import java.util.EventListener;
import java.util.EventObject;

import org.branovio.api.script.listener.AdvancedMessageListener;
import org.branovio.api.script.listener.MessageListener;
import org.branovio.api.wrappers.widgets.message.Message;

/**
 * A chat message; an advanced listener hears it by its kind.
 */
public class MessageEvent extends EventObject {
    private final transient Message message;

    public MessageEvent(Object source, Message message) {
        super(source);
        this.message = message;
    }

    public void dispatch(EventListener listener) {
        // A listener of neither interface is skipped without error.
        if (listener instanceof MessageListener) {
            ((MessageListener) listener).onMessage(message);
        }
        // This is not an else branch, so a listener implementing both interfaces hears the message
        // twice, once through each.
        if (listener instanceof AdvancedMessageListener) {
            AdvancedMessageListener advanced = (AdvancedMessageListener) listener;
            switch (message.getType()) {
                case GAME:
                    advanced.onGameMessage(message);
                    break;
                case PUBLIC:
                    advanced.onPlayerMessage(message);
                    break;
                // Received and sent private messages both go to onPrivateMessage.
                case PRIVATE_RECEIVED:
                case PRIVATE_SENT:
                    advanced.onPrivateMessage(message);
                    break;
                case CLAN:
                    advanced.onClanMessage(message);
                    break;
                case TRADE:
                    advanced.onTradeMessage(message);
                    break;
                // Any other message type reaches an advanced listener through none of its methods.
                default:
                    break;
            }
        }
    }
}
