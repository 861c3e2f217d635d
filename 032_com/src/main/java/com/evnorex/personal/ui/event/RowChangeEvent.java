package com.evnorex.personal.ui.event;

/**
 * A panel's rows changed (1) or need their sizes worked out again (0).
 */
public class RowChangeEvent extends PanelEvent {
    public RowChangeEvent(Object panel, int kind) {
        super(panel, kind, null);
    }
}
