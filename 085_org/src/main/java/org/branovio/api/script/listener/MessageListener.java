/*
 * Receives each chat message whatever its type, as MessageEvent delivers it.
 */
package org.branovio.api.script.listener;

import java.util.EventListener;

import org.branovio.api.wrappers.widgets.message.Message;

/**
 * Hears the chat messages.
 */
public interface MessageListener extends EventListener {
    void onMessage(Message message);
}
