package com.evnorex.personal.ui.event;

import com.evnorex.model.content.LinkItem;

/**
 * A message (the text) about an item of a panel. The item is the source.
 */
public class MessageEvent extends PanelEvent {
    public MessageEvent(LinkItem item, String text) {
        super(item, 0, text);
    }
}
