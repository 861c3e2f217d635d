package com.evnorex.personal.ui.event;

/**
 * A panel's content is to be brought up to date (1) or redrawn (0).
 */
public class RefreshEvent extends PanelEvent {
    public RefreshEvent(Object panel, int kind) {
        super(panel, kind, null);
    }
}
