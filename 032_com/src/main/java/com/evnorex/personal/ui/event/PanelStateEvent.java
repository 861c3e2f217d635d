package com.evnorex.personal.ui.event;

/**
 * A panel's rows are done (1) or removed (0).
 */
public class PanelStateEvent extends PanelEvent {
    public PanelStateEvent(Object panel, int kind) {
        super(panel, kind, null);
    }
}
