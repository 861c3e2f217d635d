package com.evnorex.personal.view;

import java.util.List;

import com.evnorex.personal.calendar.SyncedEvent;
import com.evnorex.personal.calendarui.CalendarEvent;
import com.evnorex.personal.calendarui.EventRepository;

/**
 * The calendar events that the program holds, from which the event picker chooses.
 */
public class CalendarEventStore extends EventRepository {
    public List<CalendarEvent> getEvents() {
        return events;
    }

    /** The key of a held event's day, or null if the store doesn't hold it. */
    public String select(CalendarEvent event) {
        return events.contains(event) ? SyncedEvent.buildKey(event.getId(), event.getStart().getTime()) : null;
    }

    /** Drops the event; false if the store didn't hold it. */
    public boolean remove(CalendarEvent event) {
        return events.remove(event);
    }
}
