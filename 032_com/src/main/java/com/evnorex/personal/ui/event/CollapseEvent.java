package com.evnorex.personal.ui.event;

/**
 * A panel collapses (1) or is to be removed (0).
 */
public class CollapseEvent extends PanelEvent {
    public CollapseEvent(Object panel, int kind) {
        super(panel, kind, null);
    }
}
