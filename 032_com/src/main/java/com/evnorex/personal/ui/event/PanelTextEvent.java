package com.evnorex.personal.ui.event;

/**
 * A text that a panel sends.
 */
public class PanelTextEvent extends PanelEvent {
    public PanelTextEvent(Object panel, String text) {
        super(panel, 0, text);
    }
}
