package com.evnorex.personal.ui.event;

import java.util.EventObject;

/**
 * Something that a node panel tells its listeners: its kind (0 or 1, by event) or its text. A
 * listener that consumes the event keeps it from the listeners after it.
 */
public class PanelEvent extends EventObject {
    private final int kind;
    private final String text;
    private boolean consumed;

    public PanelEvent(Object source, int kind, String text) {
        super(source);
        this.kind = kind;
        this.text = text;
    }

    public int getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
