package com.evnorex.personal.ui.event;

import com.evnorex.model.content.LinkItem;

/**
 * An item of a panel is tracked as the type (the text). The item is the source.
 */
public class EntryEvent extends PanelEvent {
    public EntryEvent(LinkItem item, String text) {
        super(item, 0, text);
    }
}
