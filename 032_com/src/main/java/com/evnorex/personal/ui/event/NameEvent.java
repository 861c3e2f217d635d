package com.evnorex.personal.ui.event;

import com.evnorex.model.content.LinkItem;

/**
 * An item of a panel got a new name (the text). The item is the source.
 */
public class NameEvent extends PanelEvent {
    public NameEvent(LinkItem item, String text) {
        super(item, 0, text);
    }
}
