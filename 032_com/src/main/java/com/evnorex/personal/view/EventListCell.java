package com.evnorex.personal.view;

import javax.swing.JLabel;

import com.evnorex.personal.calendarui.CalendarEvent;

/**
 * A row of the event picker: the event's title and start, and the key it was chosen under.
 */
final class EventListCell extends JLabel {
    private final CalendarEvent event;

    EventListCell(CalendarEvent event) {
        this.event = event;
        setOpaque(true);
        setKey(null);
    }

    CalendarEvent getEvent() {
        return event;
    }

    void setKey(String key) {
        setText(event.getTitle() + "  " + event.getStartText() + (key == null ? "" : "  " + key));
    }
}
