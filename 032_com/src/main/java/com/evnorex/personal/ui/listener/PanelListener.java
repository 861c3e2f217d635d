package com.evnorex.personal.ui.listener;

import com.evnorex.personal.ui.event.PanelEvent;

/**
 * Hears what a node panel tells: null when the panel is reset.
 */
public interface PanelListener {
    void handlePanelEvent(PanelEvent event);
}
