package com.evnorex.core.ui;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.evnorex.core.message.Message;
import com.evnorex.core.message.MessageTarget;

/**
 * The panel that holds the things of a host area, placed by their own bounds; its dispatcher
 * hands a message to each of them that takes messages.
 */
public class ComponentHost extends JPanel {
    private final Dispatcher dispatcher = new Dispatcher();

    public ComponentHost() {
        super(null);
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** Dispatches the message later, on the event thread. */
    public void postMessage(Message message) {
        SwingUtilities.invokeLater(() -> dispatcher.dispatch(message));
    }

    /** Hands messages to the host's components. */
    public final class Dispatcher {
        public void dispatch(Message message) {
            for (Component component : getComponents()) {
                if (component instanceof MessageTarget) {
                    ((MessageTarget) component).handleMessage(message);
                }
            }
        }
    }
}
